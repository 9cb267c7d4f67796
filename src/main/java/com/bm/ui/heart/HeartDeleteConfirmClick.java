/*
 * Positive-button listener for the confirmation dialog built in HeartListActivityNew.updateRecord.
 * It captures the activity, the record and its adapter position when the dialog is built. On click
 * it passes them to deleteRecord, which asks the presenter to delete by the record's id and then
 * dismisses the dialog.
 */
package com.bm.ui.heart;

import android.content.DialogInterface;

import com.bm.presentation.model.IHeartRateModel;

final class HeartDeleteConfirmClick implements DialogInterface.OnClickListener {
   private final HeartListActivityNew activity;
   private final IHeartRateModel record;
   private final int position;

   private HeartDeleteConfirmClick(HeartListActivityNew activity, IHeartRateModel record, int position) {
      this.activity = activity;
      this.record = record;
      this.position = position;
   }

   public static DialogInterface.OnClickListener of(HeartListActivityNew activity, IHeartRateModel record, int position) {
      return new HeartDeleteConfirmClick(activity, record, position);
   }

   private static DialogInterface.OnClickListener ofInternal(HeartListActivityNew activity, IHeartRateModel record, int position) {
      return new HeartDeleteConfirmClick(activity, record, position);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.activity.deleteRecord(this.record, this.position, dialog, which);
   }
}
