/*
 * Binding action for the order status: it passes the button and status string to
 * setActionButtonText, which parses the code and updates the status line and button.
 */
package com.bm.ui.pay;

import android.widget.Button;

import com.ogaclejapan.rx.binding.Rx;

final class ButtonTextAction implements Rx.Action {
    private final OrderDetailAcitivityNew activity;

    private ButtonTextAction(OrderDetailAcitivityNew activity) {
        this.activity = activity;
    }

    public static Rx.Action create(OrderDetailAcitivityNew activity) {
        return new ButtonTextAction(activity);
    }

    @Override
    public void call(Object view, Object value) {
        activity.setActionButtonText((Button) view, (String) value);
    }
}
