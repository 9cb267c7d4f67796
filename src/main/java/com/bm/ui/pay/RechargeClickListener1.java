/*
 * Click listener that forwards each click to onViewClick of the held RechargeAcitivity_, where the
 * view id selects the action.
 */
package com.bm.ui.pay;

import android.view.View;

class RechargeClickListener1 implements View.OnClickListener {
  final RechargeAcitivity_ activity;

  RechargeClickListener1(RechargeAcitivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
