/*
 * Click handler that calls showWeightInfo on the held activity with one double and the ColorMapper
 * captured at creation, then the tapped view. Unlike the two-value handlers, it carries a single
 * reading.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class ValueClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    private final BluetoothWeightNormalActivity presenter;
    private final double value;

    private ValueClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double value, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.value = value;
        this.callbacks = colorMapper;
    }

    /**
     * Returns a new listener each call; value is final, so a changed reading needs a new listener
     * attached to the view.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double value, ColorMapper colorMapper) {
        return new ValueClickListener(bluetoothWeightNormalActivity, value, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double value, ColorMapper colorMapper) {
        return new ValueClickListener(bluetoothWeightNormalActivity, value, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showWeightInfo(this.value, this.callbacks, view);
    }
}
