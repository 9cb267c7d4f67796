/*
 * Failure carries no device, while connected and bound each pass the device concerned.
 */
package com.bm.ui.bluetooth.linsteners;

import android.bluetooth.BluetoothDevice;

/**
 * Stages of connecting to a found device.
 */
public interface OnConnectListener {
    void onConnectionFailed();

    void onDeviceConnected(BluetoothDevice device);

    void onDeviceBound(BluetoothDevice device);
}
