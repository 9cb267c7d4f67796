/*
 * Passes every click it gets, unchanged, to the onClick of the HealthCounselorActivity_ it was
 * constructed with.
 */
package com.bm.ui.communication;

import android.view.View;

class HealthCounselorClickListener implements View.OnClickListener
{
  final HealthCounselorActivity_ activity;

  HealthCounselorClickListener(HealthCounselorActivity_ healthCounselorActivity)
  {
    activity = healthCounselorActivity;
  }

  public void onClick(View paramView)
  {
    activity.onClick(paramView);
  }
}
