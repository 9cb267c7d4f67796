/*
 * Shares one instance because it holds no state. It sends the purchase dialog's negative press to
 * OrderActivity.onPurchaseCancel, which cancels the dialog.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class CancelPayListener implements DialogInterface.OnClickListener {
    private static final CancelPayListener INSTANCE = new CancelPayListener();
    private CancelPayListener() {
    }
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        OrderActivity.onPurchaseCancel(dialog, which);
    }
}
