/*
 * A dialog click listener holding an EditText. Each click passes that field, the dialog and the
 * clicked button index to the activity's saveHeight.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;
import android.widget.EditText;

final class NameEditClickListener implements DialogInterface.OnClickListener {
  private final BabyNewsActivity activity;
  /**
   * Stored by reference, so saveHeight receives the same live input field at click time, not a
   * snapshot of its text.
   */
  private final EditText editText;

  private NameEditClickListener(BabyNewsActivity babyNewsActivity, EditText editText) {
    this.activity = babyNewsActivity;
    this.editText = editText;
  }

  public static DialogInterface.OnClickListener create(BabyNewsActivity babyNewsActivity, EditText editText) {
    return new NameEditClickListener(babyNewsActivity, editText);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.saveHeight(this.editText, dialogInterface, i);
  }
}
