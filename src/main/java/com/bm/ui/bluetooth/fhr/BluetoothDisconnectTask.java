/*
 * Wraps a BluetoothManager so that its stop() can run as a Runnable. HeartRateFragment.onDetach
 * passes one to CommonUtils.runSilently to stop the manager when the fragment leaves.
 */
package com.bm.ui.bluetooth.fhr;

import com.bm.ui.bluetooth.device.BluetoothManager;

final class BluetoothDisconnectTask implements Runnable {

    private final BluetoothManager manager;

    private BluetoothDisconnectTask(BluetoothManager manager) {
        this.manager = manager;
    }

    public static Runnable create(BluetoothManager manager) {
        return new BluetoothDisconnectTask(manager);
    }

    private static Runnable wrap(BluetoothManager manager) {
        return new BluetoothDisconnectTask(manager);
    }

    public void run() {
                manager.stop();
            }
}
