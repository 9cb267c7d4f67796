/*
 * Click listener that forwards each click to onViewClick of the held ServiceIntroductionActivity_,
 * where the view id selects closing or calling.
 */
package com.bm.ui.pay;

import android.view.View;

class ServiceIntroClickListener1 implements View.OnClickListener {
  final ServiceIntroductionActivity_ activity;

  ServiceIntroClickListener1(ServiceIntroductionActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
