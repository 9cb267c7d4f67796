/*
 * One callback hands over socket, device and socket kind together, so a listener needs no further
 * lookup.
 */
package com.bm.ui.bluetooth.linsteners;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

/**
 * Gets the open socket of a classic connection; socketType is "Secure" or "Insecure".
 */
public interface OnConnectedListener {
    void onConnected(BluetoothSocket socket, BluetoothDevice device, String socketType);
}
