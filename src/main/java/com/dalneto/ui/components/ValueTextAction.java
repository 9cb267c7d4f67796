/*
 * Adapts WeightDashPanel.updateValueText to an Rx binding action, handing each value of the bound
 * property and the value TextView to the panel.
 */
package com.dalneto.ui.components;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class ValueTextAction implements Rx.Action<TextView, Double> {

    private final WeightDashPanel panel;

    private ValueTextAction(WeightDashPanel panel) {
        this.panel = panel;
    }

    public static Rx.Action create(WeightDashPanel panel) {
        return new ValueTextAction(panel);
    }

    @Override
    public void call(TextView view, Double value) {
        panel.updateValueText(view, value);
    }
}
