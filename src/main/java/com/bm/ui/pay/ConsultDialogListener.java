/*
 * Dialog button listener bound to one VipInfoActivity; create builds a new instance per owner, and
 * each click hands the dialog and button index to that owner's onRechargeClick.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class ConsultDialogListener implements DialogInterface.OnClickListener {
  private final VipInfoActivity owner;
  
  private ConsultDialogListener(VipInfoActivity owner) {
    this.owner = owner;
  }
  
  public static DialogInterface.OnClickListener create(VipInfoActivity owner) {
    return new ConsultDialogListener(owner);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int arg1) {
    owner.onRechargeClick(dialog, arg1);
  }
}
