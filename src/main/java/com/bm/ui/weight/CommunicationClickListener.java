/*
 * Dialog button handler bound to one WeightBaseActivity; each click calls its
 * openCommunicationPage, which launches FindDoctorActivity, so every create call yields a new
 * listener holding that activity.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class CommunicationClickListener implements DialogInterface.OnClickListener {
  private final WeightBaseActivity activity;

  private CommunicationClickListener(WeightBaseActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(WeightBaseActivity activity) {
    return new CommunicationClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.openCommunicationPage(dialog, which);
  }
}
