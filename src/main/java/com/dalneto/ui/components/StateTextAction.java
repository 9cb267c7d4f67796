/*
 * Adapts WeightDashPanel.updateStateText to an Rx binding action, handing each value of the bound
 * property and the state TextView to the panel.
 */
package com.dalneto.ui.components;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class StateTextAction implements Rx.Action<TextView, Double> {
    private final WeightDashPanel panel;

    private StateTextAction(WeightDashPanel panel) { this.panel = panel; }

    public static Rx.Action create(WeightDashPanel panel) {
        return new StateTextAction(panel);
    }

    @Override
    public void call(TextView view, Double value) {
        panel.updateStateText(view, value);
    }
}
