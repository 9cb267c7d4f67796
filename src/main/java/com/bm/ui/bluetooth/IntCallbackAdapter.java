/*
 * Adapts the manager's IntCallback to the detail activity: every int the manager reports is passed
 * to that activity's setChartValue.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.weight.BluetoothManager;

final class IntCallbackAdapter implements BluetoothManager.IntCallback {
    private final BluetoothHeartDetailActivity activity;

    /**
     * Creation goes only through create; the adapter holds a strong reference to the activity for
     * as long as it exists.
     */
    private IntCallbackAdapter(BluetoothHeartDetailActivity activity) {
        this.activity = activity;
    }

    public static BluetoothManager.IntCallback create(BluetoothHeartDetailActivity activity) {
        return new IntCallbackAdapter(activity);
    }

    @Override
    public void onValue(int value) {
        activity.setChartValue(value);
    }
}
