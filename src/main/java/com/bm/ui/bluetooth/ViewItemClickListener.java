/*
 * Click handler that passes only the ColorMapper captured at creation and the tapped view to
 * showBoneInfo on the held activity; it carries no reading values of its own.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class ViewItemClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    private final BluetoothWeightNormalActivity presenter;

    private ViewItemClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.callbacks = colorMapper;
    }

    /**
     * Returns a new listener per call, and each one holds the activity reference until it is
     * dropped.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        return new ViewItemClickListener(bluetoothWeightNormalActivity, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, ColorMapper colorMapper) {
        return new ViewItemClickListener(bluetoothWeightNormalActivity, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showBoneInfo(this.callbacks, view);
    }
}
