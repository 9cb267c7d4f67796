/*
 * Dialog-button listener tied to one HeartBaseActivity. Each click goes, with the dialog and
 * button index, to that activity's onApplyClicked. Each call to of creates a separate instance
 * holding its own activity.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartFinishClick implements DialogInterface.OnClickListener {
   private final HeartBaseActivity activity;

   private HeartFinishClick(HeartBaseActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener of(HeartBaseActivity activity) {
      return new HeartFinishClick(activity);
   }

   private static DialogInterface.OnClickListener ofInternal(HeartBaseActivity activity) {
      return new HeartFinishClick(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onApplyClicked(dialog, which);
   }
}
