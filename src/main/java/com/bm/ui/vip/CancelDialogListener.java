/*
 * Dialog button listener tied to one ComboPayActivity. create() wraps the activity, and each click
 * passes the dialog and the pressed button's index, unchanged, to the activity's onPayConfirmed.
 */
package com.bm.ui.vip;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    private final ComboPayActivity owner;

    private CancelDialogListener(ComboPayActivity owner) {
        super();
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(ComboPayActivity owner) {
        return new CancelDialogListener(owner);
    }

    @Override

    public void onClick(DialogInterface dialog, int which) {
        owner.onPayConfirmed(dialog, which);
    }
}
