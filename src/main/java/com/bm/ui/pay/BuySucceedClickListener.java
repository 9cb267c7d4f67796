/*
 * Forwards each click to the held BuySucceedActivity_'s onClick, where the view id selects back or
 * check handling.
 */
package com.bm.ui.pay;

import android.view.View;

class BuySucceedClickListener implements View.OnClickListener {
  final BuySucceedActivity_ activity;

  BuySucceedClickListener(BuySucceedActivity_ paramBuySucceedActivity_) {
    this.activity = paramBuySucceedActivity_;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.onClick(paramView);
  }
}
