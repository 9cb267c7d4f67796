/*
 * Binds an EditText to a dialog button. On each click, the activity's saveName receives that field
 * along with the dialog and the clicked button index.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;
import android.widget.EditText;

final class EditNameClickListener implements DialogInterface.OnClickListener {
  private final BabyNewsActivity presenter;
  /**
   * Kept by reference, so saveName gets the live field object rather than a copy of its text.
   */
  private final EditText nameInput;

  private EditNameClickListener(BabyNewsActivity presenter, EditText editText) {
    this.presenter = presenter;
    this.nameInput = editText;
  }

  public static DialogInterface.OnClickListener create(BabyNewsActivity presenter, EditText editText) {
    return new EditNameClickListener(presenter, editText);
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    this.presenter.saveName(this.nameInput, dialog, i);
  }
}
