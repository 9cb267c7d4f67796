/*
 * Rx.Action binding that displays each emitted value in the target TextView by calling the
 * activity's showBmi with the ColorMapper fixed at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextTrendBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextTrendBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextTrendBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextTrendBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // The casts throw ClassCastException unless target is a TextView and value is a Double.
        BluetoothWeightNormalActivity.showBmi(this.callbacks, (TextView) target, (Double) value);
    }
}
