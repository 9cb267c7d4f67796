/*
 * Forwards a register-button click to findRootView, which picks the action from the view id.
 */
package com.bm.ui.login;

import android.view.View;

class WxBindRegisterClickListener implements View.OnClickListener {

    private final WxBindActivity_ activity;

    WxBindRegisterClickListener(WxBindActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
