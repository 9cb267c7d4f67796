/*
 * Shared stateless Rx.Action that casts the view to TextView and the value to String, then lets
 * VipInfoViewHolder.setDueDate write the labelled text.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class ExpireDateTextAction implements Rx.Action {

    private static final ExpireDateTextAction INSTANCE = new ExpireDateTextAction();

    private ExpireDateTextAction() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(final Object view, final Object dueDate) {
        VipAdapter.VipInfoViewHolder.setDueDate((TextView) view, (String) dueDate);
    }
}
