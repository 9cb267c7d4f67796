/*
 * Passes a click to the activity's findRootView, which picks the action from the view's id.
 */
package com.bm.ui.pay;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final OrderActivity_ activity;
    BackClickListener(OrderActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
