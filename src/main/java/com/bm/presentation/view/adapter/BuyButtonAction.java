/*
 * Per-holder Rx.Action for a price row's buy button: each emitted VIP level is cast to Integer and
 * the view to Button, and both go to PriceViewHolder.updateButton, which sets the button's text,
 * colour and background.
 */
package com.bm.presentation.view.adapter;

import android.widget.Button;

import com.ogaclejapan.rx.binding.Rx;

final class BuyButtonAction implements Rx.Action {

    private final VipAdapter.PriceViewHolder holder;

    private BuyButtonAction(final VipAdapter.PriceViewHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action of(final VipAdapter.PriceViewHolder holder) {
        return new BuyButtonAction(holder);
    }

    @Override
    public void call(final Object view, final Object level) {
        holder.updateButton((Button) view, (Integer) level);
    }
}
