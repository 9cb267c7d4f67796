/*
 * Forwards a commit-button click to findRootView, which dispatches on the clicked view's id.
 */
package com.bm.ui.login;

import android.view.View;

class RetrieveCommitClickListener implements View.OnClickListener {

    private final RetrieveActivity_ activity;

    RetrieveCommitClickListener(RetrieveActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
