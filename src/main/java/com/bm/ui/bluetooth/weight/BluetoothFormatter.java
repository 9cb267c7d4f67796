/*
 * Static helpers over the default adapter and Android's device-type bit values, where classic is
 * 1, LE 2 and dual 3, so a type is tested by masking.
 */
package com.bm.ui.bluetooth.weight;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bm.ui.bluetooth.bean.DeviceProxy;

/**
 * The phone's Bluetooth adapter and the checks that tell whether a found device can be reached by
 * it and by a device bean (support 1 = classic only, 2 or more = also Bluetooth LE).
 */
public final class BluetoothFormatter {

    private BluetoothFormatter() {
    }

    public static BluetoothAdapter getAdapter() {
        // Null on hardware without Bluetooth, which isSupported relies on.
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static boolean isSupported() {
        return getAdapter() != null;
    }

    /**
     * The device types this phone can talk to: classic, plus LE where the system has it.
     */
    public static int getLocalDeviceType(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                ? BluetoothDevice.DEVICE_TYPE_DUAL : BluetoothDevice.DEVICE_TYPE_CLASSIC;
    }

    /**
     * A device of unknown type (as classic discovery often reports) is taken as classic.
     */
    public static boolean isDeviceType(BluetoothDevice device, int localType) {
        int type = device.getType();
        if (type == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
            type = BluetoothDevice.DEVICE_TYPE_CLASSIC;
        }
        // Example: an LE device (2) against a classic-only phone (1) gives 2 & 1 = 0, false;
        // against dual (3) it gives 2, true.
        return (type & localType) != 0;
    }

    /**
     * An LE-only device needs a bean that supports LE; the others can always go classic.
     */
    public static boolean isSupportedBy(BluetoothDevice device, int support) {
        // Dual and classic devices pass whatever support is; an LE-only device with support 1
        // fails.
        return device.getType() != BluetoothDevice.DEVICE_TYPE_LE || support >= 2;
    }

    public static boolean isBle(DeviceProxy proxy) {
        // True for LE and dual type values, false for classic and unknown.
        return (proxy.type & BluetoothDevice.DEVICE_TYPE_LE) != 0;
    }
}
