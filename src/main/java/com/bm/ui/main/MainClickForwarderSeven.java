package com.bm.ui.main;

import android.view.View;

/**
 * Every click goes to initHeader of the fragment passed to the constructor.
 */
class MainClickForwarderSeven implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderSeven(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
