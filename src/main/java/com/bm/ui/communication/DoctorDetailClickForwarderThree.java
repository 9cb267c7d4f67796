/*
 * Relays each click it receives to the onClick of the DoctorDetailActivity_ instance fixed at
 * construction, with no filtering or extra logic.
 */
package com.bm.ui.communication;

import android.view.View;

/**
 * Forwards clicks to the activity's onClick.
 */
class DoctorDetailClickForwarderThree implements View.OnClickListener {
  final DoctorDetailActivity_ activity;

  DoctorDetailClickForwarderThree(DoctorDetailActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onClick(view);
  }
}
