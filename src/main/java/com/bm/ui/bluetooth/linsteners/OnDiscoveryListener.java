/*
 * onFoundDevice takes one device per call; errors arrive only as a message string.
 */
package com.bm.ui.bluetooth.linsteners;

import android.bluetooth.BluetoothDevice;

/**
 * Events of a device scan.
 */
public interface OnDiscoveryListener {
    void onDiscoveryStart();

    void onFoundDevice(BluetoothDevice device);

    void onDiscoveryFinished();

    void onDiscoveryError(String message);

    void onDiscoveryStop();
}
