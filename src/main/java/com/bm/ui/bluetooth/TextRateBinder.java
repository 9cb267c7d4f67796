/*
 * Rx.Action binding that sends each emitted value and its target TextView to the activity's
 * showMuscle, along with the ColorMapper fixed at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextRateBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextRateBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextRateBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextRateBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // Target must be a TextView and value a Double; otherwise the casts throw
        // ClassCastException.
        BluetoothWeightNormalActivity.showMuscle(this.callbacks, (TextView) target, (Double) value);
    }
}
