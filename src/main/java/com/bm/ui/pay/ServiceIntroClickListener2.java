/*
 * Click listener that passes every click on to the held ServiceIntroductionActivity_'s
 * onViewClick, which branches on the view id.
 */
package com.bm.ui.pay;

import android.view.View;

class ServiceIntroClickListener2 implements View.OnClickListener {
  final ServiceIntroductionActivity_ activity;

  ServiceIntroClickListener2(ServiceIntroductionActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
