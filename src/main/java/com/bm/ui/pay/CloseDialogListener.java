/*
 * Stateless dialog button listener shared as one instance; each click passes its dialog and button
 * index to the static VipInfoActivity.dismissDialog.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
  private static final DialogInterface.OnClickListener INSTANCE = new CloseDialogListener();
  
  private CloseDialogListener() {
  }
  
  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
  
  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    VipInfoActivity.dismissDialog(arg0, arg1);
  }
}
