package com.bm.ui.main;

import android.view.View;

/**
 * Every click, whatever the view, goes to the fragment's initHeader.
 */
class MainClickForwarderOne implements View.OnClickListener {
    final MedicalServiceNewFragment handler;

    MainClickForwarderOne(MedicalServiceNewFragment medicalservicenewfragment) {
        handler = medicalservicenewfragment;
    }

    @Override
    public void onClick(View view) {
        handler.initHeader(view);
    }
}
