/*
 * Passes discovery broadcasts on to DiscoveryService. A found device goes to notifyDeviceFound and
 * a finished discovery goes to notifyDiscoveryFinished. A started discovery is only logged.
 */
package com.bm.ui.bluetooth.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bm.common.Debugger;

class DiscoveryReceiver extends BroadcastReceiver {
	final DiscoveryService service;

	DiscoveryReceiver(DiscoveryService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = intent
					.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// There is no filtering here; every ACTION_FOUND broadcast is passed on.
			service.notifyDeviceFound(device);
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			Debugger.print("DiscoveryService--查找设备结束");
			service.notifyDiscoveryFinished();
		} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
			Debugger.print("DiscoveryService--查找设备开始");
		}
	}

}
