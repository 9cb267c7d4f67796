/*
 * Stateless singleton Rx binding action that writes a month value into a TextView through
 * RxBillAdapter.setMonthText, which appends the 月 suffix.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class MonthLabelAction implements Rx.Action {
    private static final MonthLabelAction INSTANCE = new MonthLabelAction();

    private MonthLabelAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object month) {
        RxBillAdapter.setMonthText((TextView) view, (String)month);
    }
}
