/*
 * Forwards a send-code click to findRootView, which picks the action from the view id.
 */
package com.bm.ui.login;

import android.view.View;

class RetrieveSendClickListener implements View.OnClickListener {

    private final RetrieveActivity_ activity;

    RetrieveSendClickListener(RetrieveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
