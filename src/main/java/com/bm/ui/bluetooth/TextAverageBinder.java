/*
 * Rx.Action binding that draws each emitted value into its target TextView by calling the
 * activity's showBmr with the ColorMapper fixed at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextAverageBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextAverageBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextAverageBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextAverageBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // The casts throw ClassCastException unless target is a TextView and value is a Double.
        BluetoothWeightNormalActivity.showBmr(this.callbacks, (TextView) target, (Double) value);
    }
}
