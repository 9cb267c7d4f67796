/*
 * Receives the bond-state and pairing-request broadcasts that ClassicDeviceService.connect
 * registers for, and acts only for the device held in owner.device. A finished bond makes the
 * owner connect. A pairing request makes the owner start pairing again.
 */
package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class BondStateReceiver extends BroadcastReceiver {
	final ClassicDeviceService owner;

	BondStateReceiver(ClassicDeviceService owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
			final BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Broadcasts for any other device are dropped, because the filter matches every
			// device's bond changes.
			if (!device.equals(owner.device)) {
				return;
			}
			switch (device.getBondState()) {
			case BluetoothDevice.BOND_BONDING:
				Log.d("DeviceService", "正在配对......");
				break;
			case BluetoothDevice.BOND_BONDED:
				Log.d("DeviceService", "完成配对");
				// connectDevice unregisters this receiver, so no later broadcasts arrive here once
				// connecting has begun.
				owner.connectDevice(device);
				break;
			case BluetoothDevice.BOND_NONE:
				Log.d("DeviceService", "取消配对");
			default:
				break;
			}
		}
		else if (ClassicDeviceService.PAIRING_REQUEST_ACTION.equals(action)) { 
			// Each pairing request for the device being connected sets the pin again and restarts
			// bond polling.
			final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (device.equals(owner.device)) {
				owner.startPairing(device);
			}
		}
	}
	
}
