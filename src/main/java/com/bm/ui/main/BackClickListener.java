/*
 * Click listener that passes the tapped view to the fragment's initHeader, which picks the action
 * by view id.
 */
package com.bm.ui.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MedicalServiceNewFragment fragment;

    BackClickListener(MedicalServiceNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.initHeader(v);
    }
}
