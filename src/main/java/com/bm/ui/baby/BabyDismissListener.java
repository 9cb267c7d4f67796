/*
 * Calls the activity's saveBirthDate each time the dialog is dismissed, passing the Calendar array
 * given at construction together with the dialog that was dismissed.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;

import java.util.Calendar;

final class BabyDismissListener implements DialogInterface.OnDismissListener {
  private final BabyNewsActivity activity;
  /**
   * Stored by reference, not copied, so values written into its slots elsewhere are the ones read
   * at dismiss time.
   */
  private final Calendar[] calendars;

  private BabyDismissListener(BabyNewsActivity babyNewsActivity, Calendar[] calendars) {
    this.activity = babyNewsActivity;
    this.calendars = calendars;
  }

  public static DialogInterface.OnDismissListener create(BabyNewsActivity babyNewsActivity, Calendar[] calendars) {
    return new BabyDismissListener(babyNewsActivity, calendars);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    this.activity.saveBirthDate(this.calendars, dialogInterface);
  }
}
