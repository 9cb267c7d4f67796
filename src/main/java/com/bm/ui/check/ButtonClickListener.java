/*
 * Passes each click straight to the activity's findRootView, so the clicked view's id alone
 * decides what happens.
 */
package com.bm.ui.check;

import android.view.View;

class ButtonClickListener implements View.OnClickListener{
    final CheckDetailActivity_ activity;

    ButtonClickListener(CheckDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
