/*
 * Stateless shared listener for the delete dialog's negative button. It forwards the click to
 * HeartListActivityNew.dismissDialog, which closes the dialog without deleting anything.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartDeleteCancelClick implements DialogInterface.OnClickListener {
   private static final HeartDeleteCancelClick INSTANCE = new HeartDeleteCancelClick();

   private HeartDeleteCancelClick() {
   }

   public static DialogInterface.OnClickListener getInstance() {
      return INSTANCE;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HeartListActivityNew.dismissDialog(dialog, which);
   }
}
