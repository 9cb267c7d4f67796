/*
 * Broadcast receiver that reads the new adapter state from the intent and maps it onto the
 * manager: on means restart, off means release.
 */
package com.bm.ui.bluetooth.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the manager's scan again once Bluetooth is switched on (for example from the enable
 * dialog), and releases what it holds when Bluetooth goes off.
 */
class BluetoothStateReceiver extends BroadcastReceiver {
    final BluetoothManager manager;

    BluetoothStateReceiver(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With ERROR as the default, an intent without the extra matches neither branch; the
        // turning-on and turning-off states are ignored too.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            manager.restart();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            manager.releaseResources();
        }
    }
}
