/*
 * Dialog-button listener tied to one HeartBaseActivity. Each click is passed, with the dialog and
 * button index, to that activity's onUpgradeClicked. Every call to of creates a new instance that
 * keeps its own activity reference.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

final class HeartDeleteClick implements DialogInterface.OnClickListener {
   private final HeartBaseActivity activity;

   private HeartDeleteClick(HeartBaseActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener of(HeartBaseActivity activity) {
      return new HeartDeleteClick(activity);
   }

   private static DialogInterface.OnClickListener ofInternal(HeartBaseActivity activity) {
      return new HeartDeleteClick(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.onUpgradeClicked(dialog, which);
   }
}
