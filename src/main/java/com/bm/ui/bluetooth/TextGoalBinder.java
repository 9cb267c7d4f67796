/*
 * Rx.Action binding that renders each emitted value into its target TextView by calling the
 * activity's showWeight with the ColorMapper held since creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextGoalBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextGoalBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextGoalBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextGoalBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // Target must be a TextView and value a Double; otherwise the casts throw
        // ClassCastException.
        BluetoothWeightNormalActivity.showWeight(this.callbacks, (TextView) target, (Double) value);
    }
}
