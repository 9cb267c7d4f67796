/*
 * Forwards each click to the activity's findRootView, passing the clicked view unchanged.
 */
package com.bm.ui.pay;

import android.view.View;

class BillDetailClickListener implements View.OnClickListener {

  final BillDetailAcitivity_ activity;

  BillDetailClickListener(BillDetailAcitivity_ activity) {
      this.activity = activity;
    }

  public void onClick(View view) {
      activity.findRootView(view);
    }

}
