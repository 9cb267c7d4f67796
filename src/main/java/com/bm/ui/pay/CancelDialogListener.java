/*
 * Reuses one instance because it holds no state. It sends the negative press of the low-balance
 * dialog to OrderActivity.onInsufficientCancel, which cancels that dialog.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    private static final CancelDialogListener INSTANCE = new CancelDialogListener();
    private CancelDialogListener() {
    }
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderActivity.onInsufficientCancel(dialog, which);
    }
}
