package com.bm.ui.main;

import android.view.View;

/**
 * Passes every click, with its view, to the fragment's initHeader method.
 */
class MainClickForwarderFive implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderFive(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
