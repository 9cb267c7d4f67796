/*
 * Forwards a bind-button click to findRootView, which picks the action from the view id.
 */
package com.bm.ui.login;

import android.view.View;

class WxBindBindClickListener implements View.OnClickListener {

    private final WxBindActivity_ activity;

    WxBindBindClickListener(WxBindActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
