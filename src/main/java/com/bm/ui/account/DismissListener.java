/*
 * Stateless shared listener for the cancel button of AccountCenterActivity's unbind dialog; a
 * press only dismisses the dialog through dismissDialog.
 */
package com.bm.ui.account;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    private static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AccountCenterActivity.dismissDialog(dialog, which);
    }

}
