/*
 * Click handler that, on a tap, calls showWaterInfo on the held activity with the two doubles and
 * the ColorMapper captured at creation, followed by the tapped view. The captured values are
 * final, so a listener always reports the values it was created with.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class BoundsClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    private final BluetoothWeightNormalActivity presenter;
    private final double firstValue;
    private final double secondValue;

    private BoundsClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callbacks = colorMapper;
    }

    /**
     * Each call builds a separate listener, and that listener keeps its activity reference for as
     * long as it is attached; new readings need a new listener set on the view.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        return new BoundsClickListener(bluetoothWeightNormalActivity, firstValue, secondValue, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        return new BoundsClickListener(bluetoothWeightNormalActivity, firstValue, secondValue, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showWaterInfo(this.firstValue, this.secondValue, this.callbacks, view);
    }
}
