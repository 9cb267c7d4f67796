/*
 * Forwards each click to the activity's findRootView, which routes on the clicked view's id.
 */
package com.bm.ui.pay;

import android.view.View;

class OrderListClickListener4 implements View.OnClickListener {

  final OrderListActivity_ activity;

  OrderListClickListener4(OrderListActivity_ activity) {
      this.activity = activity;
    }

  public void onClick(View view) {
      activity.findRootView(view);
    }

}
