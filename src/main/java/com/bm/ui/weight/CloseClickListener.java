/*
 * Stateless dialog button handler that forwards each click to WeightBaseActivity.closeDialog,
 * which dismisses the dialog; getInstance returns one shared instance created at class load.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class CloseClickListener implements DialogInterface.OnClickListener {
  private static final CloseClickListener INSTANCE =  new CloseClickListener();

  private CloseClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    WeightBaseActivity.closeDialog(dialog, which);
  }
}
