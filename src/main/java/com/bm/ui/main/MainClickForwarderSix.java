package com.bm.ui.main;

import android.view.View;

/**
 * Routes all clicks to initHeader on the fragment given here.
 */
class MainClickForwarderSix implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderSix(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
