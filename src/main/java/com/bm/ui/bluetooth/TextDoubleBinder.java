/*
 * Rx.Action binding that writes each emitted value into the target TextView through the activity's
 * showBone, passing along the ColorMapper given at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextDoubleBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextDoubleBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextDoubleBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextDoubleBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // The casts throw ClassCastException unless target is a TextView and value is a Double.
        BluetoothWeightNormalActivity.showBone(this.callbacks, (TextView) target, (Double) value);
    }
}
