/*
 * Handles both buttons of the prompt dialog in BindCardActivity. The positive button asks the
 * activity's presenter to send a verification code, and every press also dismisses the dialog.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

class BindCardDialogListener implements android.content.DialogInterface.OnClickListener {

    final BindCardActivity activity;

    BindCardDialogListener(BindCardActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.presenter.sendVerifyCode();
                break;
        }
        dialog.dismiss();
    }

}
