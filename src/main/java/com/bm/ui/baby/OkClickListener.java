/*
 * A single stateless instance is shared by every caller, and each click is forwarded with its
 * dialog and button index to the activity's static dismissNameDialog.
 */
package com.bm.ui.baby;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
  private static final OkClickListener instance = new OkClickListener();

  private OkClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    BabyNewsActivity.dismissNameDialog(dialog, i);
  }
}
