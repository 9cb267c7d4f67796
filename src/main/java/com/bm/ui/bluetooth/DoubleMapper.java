/*
 * Converter2 that holds one fixed double and turns each incoming value into computeRatio(fixed,
 * incoming) from the activity; the fixed value always goes first.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.util.Converter2;

final class DoubleMapper implements Converter2 {
    private final double value;

    private DoubleMapper(double value) {
        this.value = value;
    }

    public static Converter2 create(double value) {
        return new DoubleMapper(value);
    }

    private static Converter2 createDirect(double value) {
        return new DoubleMapper(value);
    }

    @Override
    public Object convert(Object obj) {
        return BluetoothWeightNormalActivity.computeRatio(this.value, (Double) obj);
    }
}
