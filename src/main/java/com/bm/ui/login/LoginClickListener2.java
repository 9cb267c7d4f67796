package com.bm.ui.login;

import android.view.View;

/**
 * Click listener that passes each clicked view to findRootView of the LoginActivity_ given at
 * construction.
 */
class LoginClickListener2 implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginClickListener2(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findRootView(v);
    }
}
