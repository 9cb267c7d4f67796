/*
 * Click handler that sends two ints and a ColorMapper, fixed at creation, together with the tapped
 * view to showBmrInfo on the held activity.
 */
package com.bm.ui.bluetooth;

import android.view.View;

import com.bm.ui.bluetooth.weight.ColorMapper;

final class IndexClickListener implements View.OnClickListener {
    private final ColorMapper callbacks;
    /**
     * Passed to showBmrInfo as its first argument, ahead of total.
     */
    private final int index;
    private final BluetoothWeightNormalActivity presenter;
    private final int total;

    private IndexClickListener(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, int index, int total, ColorMapper colorMapper) {
        this.presenter = bluetoothWeightNormalActivity;
        this.index = index;
        this.total = total;
        this.callbacks = colorMapper;
    }

    /**
     * Returns a new listener per call; both ints are final, so changing them means creating
     * another listener and setting it on the view.
     */
    public static View.OnClickListener create(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, int index, int total, ColorMapper colorMapper) {
        return new IndexClickListener(bluetoothWeightNormalActivity, index, total, colorMapper);
    }

    private static View.OnClickListener createDirect(BluetoothWeightNormalActivity bluetoothWeightNormalActivity, int index, int total, ColorMapper colorMapper) {
        return new IndexClickListener(bluetoothWeightNormalActivity, index, total, colorMapper);
    }

    @Override
    public void onClick(View view) {
        this.presenter.showBmrInfo(this.index, this.total, this.callbacks, view);
    }
}
