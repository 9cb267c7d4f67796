/*
 * Forwards every click to the activity's findRootView, which finishes the activity only for the
 * header back button.
 */
package com.bm.ui.check;

import android.view.View;

class CheckClickListener implements View.OnClickListener {

    private final CheckRecordActivity_ activity;

    CheckClickListener(CheckRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }

}
