/*
 * Forwards a back-button click to findRootView, which picks the action from the view id.
 */
package com.bm.ui.login;

import android.view.View;

class RetrieveBackClickListener implements View.OnClickListener {

    private final RetrieveActivity_ activity;

    RetrieveBackClickListener(RetrieveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
