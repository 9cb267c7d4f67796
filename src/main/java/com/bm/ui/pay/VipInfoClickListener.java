/*
 * Forwards each view click to the held VipInfoActivity_'s onClick.
 */
package com.bm.ui.pay;

import android.view.View;

class VipInfoClickListener implements View.OnClickListener {
  final VipInfoActivity_ activity;
  
  VipInfoClickListener(VipInfoActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.onClick(view);
  }
}
