/*
 * A single stateless instance serves as the negative-button handler for dialogs. Each click only
 * dismisses the dialog through WeightListActivityNew.dismissDialog, which ignores the button
 * index.
 */
package com.bm.ui.weight;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
    private static final DialogCancelListener INSTANCE = new DialogCancelListener();

    private DialogCancelListener()
    {
    }

    public static DialogInterface.OnClickListener getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        WeightListActivityNew.dismissDialog(dialogInterface, i);
    }
}
