/*
 * Stateless shared dialog-button listener. It passes each click, with its dialog and button index,
 * to HeartBaseActivity.dismissCancel.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartCancelClick implements DialogInterface.OnClickListener {
   /**
    * It holds no state, so one instance serves every dialog.
    */
   private static final HeartCancelClick INSTANCE = new HeartCancelClick();

   private HeartCancelClick() {
   }

   public static DialogInterface.OnClickListener getInstance() {
      return INSTANCE;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HeartBaseActivity.dismissCancel(dialog, which);
   }
}
