/*
 * This handler and ViewItemClickListener are the two here that carry no reading of their own: only
 * the activity and the ColorMapper are captured, and the view comes from the click itself.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

/**
 * Click handler that sends the stored ColorMapper and the clicked view to showBmiInfo on the
 * held activity.
 */
final class ViewClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    private final BluetoothWeightNormalActivity presenter;

    private ViewClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.callbacks = colorMapper;
    }

    /**
     * Each call makes a new listener that keeps a reference to the activity for as long as the
     * listener stays attached to a view.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        return new ViewClickListener(bluetoothWeightNormalActivity, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        return new ViewClickListener(bluetoothWeightNormalActivity, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showBmiInfo(this.callbacks, view);
    }
}
