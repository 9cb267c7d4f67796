/*
 * Rx.Action binding that writes each emitted value into its target TextView via the activity's
 * showWater, passing the ColorMapper held since creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextValueBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextValueBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextValueBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextValueBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // Target must be a TextView and value a Double; otherwise the casts throw
        // ClassCastException.
        BluetoothWeightNormalActivity.showWater(this.callbacks, (TextView) target, (Double) value);
    }
}
