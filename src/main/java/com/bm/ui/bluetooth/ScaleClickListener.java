/*
 * Click handler that, on a tap, calls showFatInfo on the held activity with the two doubles and
 * the ColorMapper captured at creation, followed by the tapped view. BoundsClickListener has the
 * same shape but calls showWaterInfo instead.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class ScaleClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    private final BluetoothWeightNormalActivity presenter;
    private final double firstValue;
    private final double secondValue;

    private ScaleClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callbacks = colorMapper;
    }

    /**
     * Each call returns a new listener; since firstValue and secondValue are final, updated
     * readings need a fresh listener set on the view.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        return new ScaleClickListener(bluetoothWeightNormalActivity, firstValue, secondValue, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, double firstValue, double secondValue, ColorMapper colorMapper) {
        return new ScaleClickListener(bluetoothWeightNormalActivity, firstValue, secondValue, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showFatInfo(this.firstValue, this.secondValue, this.callbacks, view);
    }
}
