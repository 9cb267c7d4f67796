package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextSetAction implements Rx.Action {
    private final BillDetailActivity target;
    private TextSetAction(BillDetailActivity target) {
        this.target = target;
    }
    public static Rx.Action create(BillDetailActivity target) {
        return new TextSetAction(target);
    }
    @Override
    public void call(Object arg, Object arg2) {
        target.updateAmountView((TextView) arg, (String) arg2);
    }
}
