package com.bm.ui.main;

import android.view.View;

/**
 * Forwards each click unchanged to initHeader of the given fragment.
 */
class MainClickForwarderTwo implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderTwo(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
