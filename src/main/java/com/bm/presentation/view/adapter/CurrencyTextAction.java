/*
 * Rx binding action that writes a bill amount into a TextView, passing the model and the bound
 * type string to RxBillAdapter.setAmountText, which picks the sign and colour.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.bm.presentation.model.IBillEntityModel;
import com.ogaclejapan.rx.binding.Rx;

final class CurrencyTextAction implements Rx.Action {
    private final IBillEntityModel model;

    private CurrencyTextAction(IBillEntityModel model) {
        this.model = model;
    }

    public static Rx.Action of(IBillEntityModel model) {
        return new CurrencyTextAction(model);
    }

    @Override
    public void call(Object view, Object type) {
        // The arguments are cast without checks, so this action must be bound to a TextView and a
        // String property.
        RxBillAdapter.setAmountText(model, (TextView) view, (String) type);
    }
}
