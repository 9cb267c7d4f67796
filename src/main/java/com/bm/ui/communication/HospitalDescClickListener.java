/*
 * Forwards each click, unchanged, to the onClick method of the HospitalDescAcitivity_ passed to
 * its constructor.
 */
package com.bm.ui.communication;

import android.view.View;

class HospitalDescClickListener implements View.OnClickListener
{
  final HospitalDescAcitivity_ activity;

  HospitalDescClickListener(HospitalDescAcitivity_ hospitalDescAcitivity_)
  {
    activity = hospitalDescAcitivity_;
  }

  public void onClick(View paramView)
  {
    activity.onClick(paramView);
  }
}
