/*
 * Single shared dialog button listener with no state; each click passes its dialog and button
 * index to the static VipInfoActivity.onDismissClick.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
  private static final DialogInterface.OnClickListener INSTANCE = new DismissDialogListener2();
  
  private DismissDialogListener2() {
  }
  
  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
  
  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    VipInfoActivity.onDismissClick(arg0, arg1);
  }
}
