/*
 * Keeps one OrderActivity and sends the low-balance dialog's positive press to its
 * onInsufficientConfirm. That method dismisses the dialog and opens the recharge screen.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    private final OrderActivity page;
    private DismissDialogListener(OrderActivity page) {
        this.page = page;
    }
    public static DialogInterface.OnClickListener create(OrderActivity page) {
        return new DismissDialogListener(page);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.onInsufficientConfirm(dialog, which);
    }
}
