/*
 * Adapts the manager's VoidCallback to the detail activity: each event the manager fires calls
 * that activity's stopManager.
 */
package com.bm.ui.bluetooth;

import com.bm.ui.bluetooth.weight.BluetoothManager;

final class VoidCallbackAdapter implements BluetoothManager.VoidCallback {
    private final BluetoothHeartDetailActivity activity;

    /**
     * Creation goes only through create; the adapter holds a strong reference to the activity for
     * as long as it exists.
     */
    private VoidCallbackAdapter(BluetoothHeartDetailActivity activity) {
        this.activity = activity;
    }

    public static BluetoothManager.VoidCallback create(BluetoothHeartDetailActivity activity) {
        return new VoidCallbackAdapter(activity);
    }

    @Override
    public void onEvent() {
        activity.stopManager();
    }
}
