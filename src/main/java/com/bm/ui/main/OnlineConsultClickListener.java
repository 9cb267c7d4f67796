/*
 * Click listener that passes the tapped view to the fragment's initHeader; it is attached to the
 * chat tile, whose id starts the chat.
 */
package com.bm.ui.main;

import android.view.View;

class OnlineConsultClickListener implements View.OnClickListener {
    final MedicalServiceNewFragment fragment;

    OnlineConsultClickListener(MedicalServiceNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.initHeader(v);
    }
}
