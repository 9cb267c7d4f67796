/*
 * Stateless TextScaler that writes a double into a TextView through the activity's
 * setOneDecimalText; get always returns one shared instance.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.util.TextScaler;

final class TextDoubleSetter implements TextScaler {
    private static final TextDoubleSetter INSTANCE = new TextDoubleSetter();

    private TextDoubleSetter() {
    }

    public static TextScaler get() {
        return INSTANCE;
    }

    @Override
    public void applyScale(TextView textView, double d) {
        BluetoothWeightNormalActivity.setOneDecimalText(textView, d);
    }
}
