/*
 * Adapts WeightDashPanel.updatePointer to an Rx binding action, passing each value of the bound
 * property, with the ProgressImage view, to the panel.
 */
package com.dalneto.ui.components;

import com.ogaclejapan.rx.binding.Rx;

final class PointerAction implements Rx.Action<ProgressImage, Double> {
    private final WeightDashPanel panel;

    private PointerAction(WeightDashPanel panel) { this.panel = panel; }

    public static Rx.Action create(WeightDashPanel panel) {
        return new PointerAction(panel);
    }

    @Override
    public void call(ProgressImage view, Double value) {
        panel.updatePointer(view, value);
    }
}
