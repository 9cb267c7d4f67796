/*
 * A single stateless instance is shared by every caller, and each click is forwarded with its
 * dialog and button index to the activity's static dismissHeightDialog.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
  private static final CancelClickListener instance = new CancelClickListener();

  private CancelClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    BabyNewsActivity.dismissHeightDialog(dialog, i);
  }
}
