/*
 * Stateless dialog button handler passing clicks to WeightBaseActivity.dismissPopup, which just
 * dismisses the dialog; getInstance hands out one shared, eagerly built instance.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class DismissPopupListener implements DialogInterface.OnClickListener {
  private static final DismissPopupListener INSTANCE =  new DismissPopupListener();

  private DismissPopupListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    WeightBaseActivity.dismissPopup(dialog, which);
  }
}
