/*
 * Click listener that forwards each clicked view to findRootView of its held RegisterActivity_
 * instance.
 */
package com.bm.ui.login;

import android.view.View;

class RegisterClickListenerC implements View.OnClickListener {
    final RegisterActivity_ activity;

    RegisterClickListenerC(RegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findRootView(v);
    }
}
