/*
 * Shared stateless listener for the order detail confirm dialog's negative button; it forwards to
 * DiagnosisOrderDetailActivityNew.onCancelDialogClick, which cancels the clicked dialog.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class OrderDetailCancelListener implements DialogInterface.OnClickListener {
  private static final DialogInterface.OnClickListener INSTANCE = new OrderDetailCancelListener();
  
  private OrderDetailCancelListener() {
  }
  
  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }
  
  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    DiagnosisOrderDetailActivityNew.onCancelDialogClick(arg0, arg1);
  }
}
