/*
 * Click listener that forwards every click to the BuySucceedActivity_ it was built with, which
 * dispatches on the clicked view's id.
 */
package com.bm.ui.pay;

import android.view.View;

class BuySucceedBackListener
  implements View.OnClickListener
{
  final BuySucceedActivity_ activity;

  BuySucceedBackListener(BuySucceedActivity_ paramBuySucceedActivity_)
  {
    this.activity = paramBuySucceedActivity_;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.onClick(paramView);
  }
}
