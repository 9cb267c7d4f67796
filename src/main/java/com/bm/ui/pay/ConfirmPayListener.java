/*
 * Keeps one OrderActivity and sends the purchase dialog's positive press to its onPurchaseConfirm,
 * which starts the presenter's submit. A new instance is made per page because it holds the page.
 */
package com.bm.ui.pay;

import android.content.DialogInterface;

final class ConfirmPayListener implements DialogInterface.OnClickListener {
    private final OrderActivity page;
    private ConfirmPayListener(OrderActivity page) {
        this.page = page;
    }
    public static DialogInterface.OnClickListener create(OrderActivity page) {
        return new ConfirmPayListener(page);
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.onPurchaseConfirm(dialog, which);
    }
}
