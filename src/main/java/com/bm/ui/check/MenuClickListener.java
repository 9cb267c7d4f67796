/*
 * Click listener that routes every click to the held activity's findRootView, which dispatches on
 * the view's id.
 */
package com.bm.ui.check;

import android.view.View;

class MenuClickListener implements View.OnClickListener{
    final CheckDetailActivity_ activity;

    MenuClickListener(CheckDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
