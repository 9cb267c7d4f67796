/*
 * Shared singleton binding action that writes a weight with one decimal and a kg suffix through
 * TabOneActivity.formatWeight, so 63.27 shows as "63.3kg".
 */
package com.bm.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class WeightTextAction implements Rx.Action {

    private static final WeightTextAction INSTANCE = new WeightTextAction();

    private WeightTextAction() {

    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        TabOneActivity.formatWeight((TextView)view, ((Double)value));
    }
}
