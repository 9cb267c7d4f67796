/*
 * Rx.Action binding that shows each emitted value in the target TextView via the activity's
 * showVisceralFat, with the ColorMapper captured at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextScoreBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextScoreBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextScoreBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextScoreBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // The casts throw ClassCastException unless target is a TextView and value is a Double.
        BluetoothWeightNormalActivity.showVisceralFat(this.callbacks, (TextView) target, (Double) value);
    }
}
