/*
 * Passes a click to the activity's findRootView, which picks the action from the clicked view's
 * id.
 */
package com.bm.ui.pay;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
    final OrderActivity_ activity;
    BuyClickListener(OrderActivity_ activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.findRootView(view);
    }
}
