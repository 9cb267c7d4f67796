/*
 * Shared binding action for the price field: it casts the bound value to String and shows it
 * through setCoinText, which appends the coin suffix.
 */
package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class SetTextAction implements Rx.Action {
    private static final SetTextAction INSTANCE = new SetTextAction();

    private SetTextAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        OrderDetailAcitivityNew.setCoinText((TextView) view, (String) value);
    }
}
