/*
 * Runnable that calls stop() on the BluetoothManager it holds. HeartRateFragment.onAttach runs it
 * through CommonUtils.runSilently before it loads FHR devices and starts the manager again.
 */
package com.bm.ui.bluetooth.fhr;

import com.bm.ui.bluetooth.device.BluetoothManager;

final class BluetoothStopTask implements Runnable {

    private final BluetoothManager manager;

    private BluetoothStopTask(BluetoothManager manager) {
        this.manager = manager;
    }

    public static Runnable create(BluetoothManager manager) {
        return new BluetoothStopTask(manager);
    }

    private static Runnable wrap(BluetoothManager manager) {
        return new BluetoothStopTask(manager);
    }

    public void run() {
        manager.stop();
    }
}
