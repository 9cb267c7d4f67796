/*
 * Works as an Rx binding action: it casts its two arguments to TextView and String and passes both
 * to updateAmountView on the BillDetailAcitivity it holds.
 */
package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextSetAction implements Rx.Action {
    private final BillDetailAcitivity target;
    private TextSetAction(BillDetailAcitivity target) {
        this.target = target;
    }
    public static Rx.Action create(BillDetailAcitivity target) {
        return new TextSetAction(target);
    }
    @Override
    public void call(Object arg, Object arg2) {
        target.updateAmountView((TextView) arg, (String) arg2);
    }
}
