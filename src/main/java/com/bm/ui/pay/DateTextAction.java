/*
 * Binding action for the order time: it passes the view and raw date-time string to setDateText,
 * which reformats the value as date, weekday and hour:minute.
 */
package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class DateTextAction implements Rx.Action {
    private final OrderDetailAcitivityNew activity;

    private DateTextAction(OrderDetailAcitivityNew activity) {
        this.activity = activity;
    }

    public static Rx.Action create(OrderDetailAcitivityNew activity) {
        return new DateTextAction(activity);
    }

    @Override
    public void call(Object view, Object value) {
        activity.setDateText((TextView) view, (String) value);
    }
}
