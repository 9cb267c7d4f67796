/*
 * Stateless dialog button handler whose clicks go to WeightBaseActivity.dismissDialog, which
 * dismisses the clicked dialog; the single shared instance is created eagerly.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private static final DismissClickListener INSTANCE =  new DismissClickListener();

  private DismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    WeightBaseActivity.dismissDialog(dialog, which);
  }
}
