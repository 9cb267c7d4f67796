/*
 * Binding action that shows weight gained over the application's stored weight via
 * formatGrowWeight; 62.5 against a stored 60.0 gives "2.5kg", and any loss shows "0.0kg".
 */
package com.bm.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class GrowWeightAction implements Rx.Action {

    private final TabOneActivity activity;

    private GrowWeightAction(TabOneActivity activity) {
        this.activity = activity;
    }

    public static Rx.Action of(TabOneActivity activity){
        return new GrowWeightAction(activity);
    }

    @Override
    public void call(Object view, Object value) {
        activity.formatGrowWeight((TextView)view, ((Double)value));
    }
}
