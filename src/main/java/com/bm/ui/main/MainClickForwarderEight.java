package com.bm.ui.main;

import android.view.View;

/**
 * Forwards each click and its view to the fragment's initHeader handler.
 */
class MainClickForwarderEight implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderEight(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
