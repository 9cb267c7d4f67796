/*
 * Stateless shared listener for the OK button of the dialog opened by
 * AccountCenterActivity.saveLogin; a press only dismisses that dialog through dismissConfirm.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    private static final ConfirmDismissListener INSTANCE = new ConfirmDismissListener();

    private ConfirmDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which
    ) {
        AccountCenterActivity.dismissConfirm(dialog, which);
    }

}
