/*
 * Forwards a dialog button click, with the dialog and button constant, to onExitConfirmed on the
 * SetupActivity given to create. It needs an activity instance, unlike the stateless dialog
 * listeners, so create returns a new listener each time instead of a shared one.
 */
package com.bm.ui.setting;

import android.content.DialogInterface;

final class SetupDialogClickListener implements DialogInterface.OnClickListener {
    private final SetupActivity setupActivity;

    private SetupDialogClickListener(SetupActivity setupActivity)
    {
        this.setupActivity = setupActivity;
    }

    public static DialogInterface.OnClickListener create(SetupActivity setupActivity)
    {
        return new SetupDialogClickListener(setupActivity);
    }

    private static DialogInterface.OnClickListener createCopy(SetupActivity setupActivity)
    {
        return new SetupDialogClickListener(setupActivity);
    }

    @Override
    public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
    {
        setupActivity.onExitConfirmed(paramAnonymousDialogInterface, paramAnonymousInt);
    }
}
