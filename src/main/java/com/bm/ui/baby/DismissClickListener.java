/*
 * A single stateless instance is shared by every caller, and each click is forwarded with its
 * dialog and button index to the activity's static dismissWeightDialog.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private static final DismissClickListener instance = new DismissClickListener();

  private DismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    BabyNewsActivity.dismissWeightDialog(dialog, i);
  }
}
