package com.bm.ui.main;

import android.view.View;

/**
 * Routes every click to initHeader of the fragment given at construction.
 */
class MainClickForwarderNine implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderNine(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
