/*
 * Positive-button listener for the order detail confirm dialog. create ties a new instance to one
 * activity, and each click calls that activity's onConfirmDialogClick, which asks its presenter to
 * confirm.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class OrderDetailDialogListener implements DialogInterface.OnClickListener {
  private final DiagnosisOrderDetailActivityNew owner;
  
  private OrderDetailDialogListener(DiagnosisOrderDetailActivityNew owner) {
    this.owner = owner;
  }
  
  public static DialogInterface.OnClickListener create(DiagnosisOrderDetailActivityNew owner) {
    return new OrderDetailDialogListener(owner);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int arg1) {
    owner.onConfirmDialogClick(dialog, arg1);
  }
}
