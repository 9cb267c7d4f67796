/*
 * Stateless singleton binding action for the combo price. It casts the widget to TextView and the
 * payload to String and passes both to ComboViewHolder.formatPrice.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class PriceTextAction implements Rx.Action {

    private static final PriceTextAction INSTANCE = new PriceTextAction();

    private PriceTextAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object widget, Object payload) {
        ComboServiceAdapter.ComboViewHolder.formatPrice((TextView) widget, (String) payload);
    }
}
