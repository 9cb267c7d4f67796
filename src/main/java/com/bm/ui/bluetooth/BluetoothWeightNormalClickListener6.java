/*
 * Forwards each click and its view to findRootView on the BluetoothWeightNormalActivity_ captured
 * at construction, which decides how to handle it.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class BluetoothWeightNormalClickListener6 implements View.OnClickListener {
    final BluetoothWeightNormalActivity_ activity;

    BluetoothWeightNormalClickListener6(BluetoothWeightNormalActivity_ bluetoothWeightNormalActivity_) {
        this.activity = bluetoothWeightNormalActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.findRootView(view);
    }
}
