/*
 * Stateless TextScaler that writes a double into a TextView through the activity's setWholeText;
 * get always returns one shared instance.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.bm.ui.util.TextScaler;

final class TextValueSetter implements TextScaler {
    private static final TextValueSetter INSTANCE = new TextValueSetter();

    private TextValueSetter() {
    }

    public static TextScaler get() {
        return INSTANCE;
    }

    @Override
    public void applyScale(TextView textView, double d) {
        BluetoothWeightNormalActivity.setWholeText(textView, d);
    }
}
