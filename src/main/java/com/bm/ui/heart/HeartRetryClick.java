/*
 * Stateless shared dialog-button listener. It passes each click, with its dialog and button index,
 * to HeartBaseActivity.dismissApply.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartRetryClick implements DialogInterface.OnClickListener {
   private static final HeartRetryClick INSTANCE = new HeartRetryClick();

   private HeartRetryClick() {
   }

   public static DialogInterface.OnClickListener getInstance() {
      return INSTANCE;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      HeartBaseActivity.dismissApply(dialog, which);
   }
}
