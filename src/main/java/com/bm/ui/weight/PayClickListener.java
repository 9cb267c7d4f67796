/*
 * Dialog button handler holding one WeightBaseActivity; each click calls its onCancelClicked,
 * which opens VipInfoActivity, so each create call binds a new listener to the given activity.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class PayClickListener implements DialogInterface.OnClickListener {
  private final WeightBaseActivity activity;

  private PayClickListener(WeightBaseActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(WeightBaseActivity activity) {
    return new PayClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onCancelClicked(dialog, which);
  }
}
