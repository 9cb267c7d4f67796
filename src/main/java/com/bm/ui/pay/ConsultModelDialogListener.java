/*
 * Dialog button listener that captures both a VipInfoActivity and the form field model given when
 * the dialog is built. A click then calls exchangeVip with that model, the dialog and the button
 * index.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

import com.bm.presentation.model.IFormFieldModel;

final class ConsultModelDialogListener implements DialogInterface.OnClickListener {
  private final VipInfoActivity owner;
  
  private final IFormFieldModel model;
  
  private ConsultModelDialogListener(VipInfoActivity owner, IFormFieldModel model) {
    this.owner = owner;
    this.model = model;
  }
  
  public static DialogInterface.OnClickListener create(VipInfoActivity owner, IFormFieldModel model) {
    return new ConsultModelDialogListener(owner, model);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int arg1) {
    owner.exchangeVip(model, dialog, arg1);
  }
}
