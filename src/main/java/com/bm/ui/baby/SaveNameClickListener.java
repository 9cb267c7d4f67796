/*
 * A dialog click listener holding an EditText. Each click passes that field, the dialog and the
 * clicked button index to the activity's saveWeight.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;
import android.widget.EditText;

final class SaveNameClickListener implements DialogInterface.OnClickListener {
  private final BabyNewsActivity activity;
  /**
   * Stored by reference, so saveWeight receives the same live input field at click time, not a
   * snapshot of its text.
   */
  private final EditText editText;

  private SaveNameClickListener(BabyNewsActivity babyNewsActivity, EditText editText) {
    this.activity = babyNewsActivity;
    this.editText = editText;
  }

  public static DialogInterface.OnClickListener create(BabyNewsActivity babyNewsActivity, EditText editText) {
    return new SaveNameClickListener(babyNewsActivity, editText);
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    this.activity.saveWeight(this.editText, dialog, i);
  }
}
