package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.ui.bluetooth.weight.BluetoothReflection;

class PairingReceiver extends BroadcastReceiver {
	final PairingManager owner;

	PairingReceiver(PairingManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
			BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (!device.equals(owner.device)) {
				return;
			}

			// BOND_BONDED reports success. In manual mode, a pairing that fails or is declined
			// (BOND_NONE after BOND_BONDING) is reported as failed; a bond that is removed is tried
			// again with createBond, and failure is reported if that call throws.
			switch (device.getBondState()) {
			case BluetoothDevice.BOND_BONDING: {
				Log.d("DeviceService", "正在配对......");
				break;

			}
			case BluetoothDevice.BOND_BONDED: {
				Log.d("DeviceService", "完成配对");
				owner.notifyPaired(device);
				break;
			}
			case BluetoothDevice.BOND_NONE: {
				Log.d("DeviceService", "取消配对");
				// In autoPair mode, a dropped bond is left for PairingCheckThread to handle.
				if (!PairingManager.autoPair) {
					if (intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
							BluetoothDevice.ERROR) == BluetoothDevice.BOND_BONDING) {
						owner.notifyPairingFailed(device);
						break;
					}
					try {
						// 尝试再次配对
						BluetoothReflection.createBond(BluetoothDevice.class, device);
					} catch (Exception e) {
						e.printStackTrace();
						owner.notifyPairingFailed(device);
					}
				}
				break;
			}
			default:
				break;
			}
		} else if (PairingManager.PAIRING_REQUEST_ACTION.equals(action)) {// 自动配对时自动设置PIN
			// A pairing request pushes the pin and starts polling only in autoPair mode, and only for
			// the device being paired. Otherwise the system's own pairing prompt handles it.
			Debugger.print("接收到配对广播--------------------");
			if (PairingManager.autoPair) {
				BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				if (device.equals(owner.device)) {
					owner.pairDevice(device);
				}
			}
		}
	}
}
