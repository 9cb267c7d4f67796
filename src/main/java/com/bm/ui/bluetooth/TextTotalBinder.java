/*
 * Rx.Action binding that pushes each emitted value into its target TextView through the activity's
 * showFat, handing over the ColorMapper set at creation.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.bluetooth.weight.ColorMapper;
import com.ogaclejapan.rx.binding.Rx;

final class TextTotalBinder implements Rx.Action {
    private final ColorMapper callbacks;

    private TextTotalBinder(ColorMapper colorMapper) {
        this.callbacks = colorMapper;
    }

    public static Rx.Action create(ColorMapper colorMapper) {
        return new TextTotalBinder(colorMapper);
    }

    private static Rx.Action createDirect(ColorMapper colorMapper) {
        return new TextTotalBinder(colorMapper);
    }

    @Override
    public void call(Object target, Object value) {
        // Target must be a TextView and value a Double; otherwise the casts throw
        // ClassCastException.
        BluetoothWeightNormalActivity.showFat(this.callbacks, (TextView) target, (Double) value);
    }
}
