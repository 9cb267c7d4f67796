/*
 * Works on an address string, fetching the device from the default adapter, which must exist.
 */
package com.bm.ui.bluetooth.weight;

import android.bluetooth.BluetoothDevice;

/**
 * Pairing helpers for classic devices that ask for a pin.
 */
public final class BluetoothPairing {

    private BluetoothPairing() {
    }

    /**
     * Hands the pin to the device, then asks to bond with it.
     */
    public static boolean setPin(String address, String pin) {
        BluetoothDevice device = BluetoothFormatter.getAdapter().getRemoteDevice(address);
        device.setPin(pin.getBytes());
        // The result says whether bonding started, not whether it succeeded.
        return device.createBond();
    }
}
