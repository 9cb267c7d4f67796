/*
 * Each click is passed on unchanged to the onClick method of the HealthCounselorActivity_ stored
 * at construction.
 */
package com.bm.ui.communication;

import android.view.View;

class HealthCounselorSecondClickListener implements View.OnClickListener
{
  final HealthCounselorActivity_ activity;

  HealthCounselorSecondClickListener(HealthCounselorActivity_ healthCounselorActivity)
  {
    activity = healthCounselorActivity;
  }

  public void onClick(View paramView)
  {
    activity.onClick(paramView);
  }
}
