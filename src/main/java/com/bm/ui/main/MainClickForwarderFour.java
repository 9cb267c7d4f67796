package com.bm.ui.main;

import android.view.View;

/**
 * Each click reaches initHeader of the fragment fixed at construction time.
 */
class MainClickForwarderFour implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderFour(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
