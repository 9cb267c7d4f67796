/*
 * Stateless shared dialog-button listener. It passes each click, with its dialog and button index,
 * to HeartBaseActivity.dismissUpgrade.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartDismissClick implements DialogInterface.OnClickListener {
   private static final HeartDismissClick INSTANCE = new HeartDismissClick();

   private HeartDismissClick() {
   }

   public static DialogInterface.OnClickListener getInstance() {
      return INSTANCE;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HeartBaseActivity.dismissUpgrade(dialog, which);
   }
}
