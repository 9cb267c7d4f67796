/*
 * Holds a MoneyMineActivity_ and passes each click to its findRootView, which picks the action by
 * view id.
 */
package com.bm.ui.pay;

import android.view.View;

class MoneyMineClickListener5
  implements View.OnClickListener
{

  final MoneyMineActivity_ activity;

  MoneyMineClickListener5(MoneyMineActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.findRootView(view);
  }

}
