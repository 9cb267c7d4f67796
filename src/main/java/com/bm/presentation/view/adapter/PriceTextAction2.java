package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

/**
 * One shared instance holding no state. It formats with VipAdapter.setPrice, so for example
 * "12" becomes "/ 12福币".
 */
final class PriceTextAction2 implements Rx.Action{

    private static final PriceTextAction2 INSTANCE = new PriceTextAction2();

    private PriceTextAction2() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(final Object view, final Object price) {
        VipAdapter.setPrice((TextView) view, (String) price);
    }
}
