/*
 * Handles the positive button of the delete confirmation dialog. create captures the record and
 * its list position when the dialog is built. A click passes both, with the dialog and button
 * index, to WeightListActivityNew.deleteRecord, which asks the presenter to delete by the record's
 * id and then dismisses the dialog.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

import com.bm.presentation.model.IWeightModel;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // The position used is the one captured at creation; it is not looked up again when the
        // button is pressed.
        activity.deleteRecord(model, position, dialogInterface, i);
    }

    private final WeightListActivityNew activity;
    private final IWeightModel model;
    private final int position;

    private DeleteConfirmListener(WeightListActivityNew activity, IWeightModel model, int position)
    {
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(WeightListActivityNew activity,
                                                         IWeightModel model,
                                                         int position)
    {
        return new DeleteConfirmListener(activity, model, position);
    }

    private static DialogInterface.OnClickListener createInternal(WeightListActivityNew activity,
                                                                  IWeightModel model,
                                                                  int position)
    {
        return new DeleteConfirmListener(activity, model, position);
    }
}
