/*
 * Adapts a dialog click to the activity: each click hands the dialog and the clicked item index,
 * unchanged, to saveGender, which does all of the handling.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;

final class BabyDialogClickListener implements DialogInterface.OnClickListener {
  private final BabyNewsActivity activity;

  private BabyDialogClickListener(BabyNewsActivity babyNewsActivity) {
    this.activity = babyNewsActivity;
  }

  public static DialogInterface.OnClickListener create(BabyNewsActivity babyNewsActivity) {
    return new BabyDialogClickListener(babyNewsActivity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.saveGender(dialogInterface, i);
  }
}
