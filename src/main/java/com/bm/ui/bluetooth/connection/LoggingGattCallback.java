/*
 * Logs the GATT events of a BleConnection without acting on any data. When the link comes up it
 * starts service discovery, and once discovery ends it dumps the whole tree: each service, then
 * each characteristic with its permissions, properties and any cached value, then that
 * characteristic's descriptors. Changed characteristics are logged in the same layout. The read,
 * write, reliable-write and RSSI callbacks only log their own name and then defer to the base
 * class.
 */
package com.bm.ui.bluetooth.connection;

import static com.bm.ui.bluetooth.connection.BleConnection.TAG;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.bm.ui.bluetooth.weight.BluetoothFormatter;

import java.util.List;

class LoggingGattCallback extends BluetoothGattCallback {
	/**
	 * The BleConnection that created this callback.
	 */
	final BleConnection owner;

	LoggingGattCallback(BleConnection owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newStatus) {
		// status is the result of the operation and newStatus the new profile state; only
		// CONNECTED and DISCONNECTED lead to extra logging, and every other state is just printed
		// here.
		Log.e(TAG, "onConnectionStateChange--status:" + status + " newStatus:" + newStatus);
		if (newStatus == BluetoothProfile.STATE_CONNECTED) {
			Log.i(TAG, "Connected to GATT server.");
			// discoverServices is called inside the log statement, so discovery starts even though
			// its boolean result is only printed; completion arrives later in
			// onServicesDiscovered.
			Log.i(TAG, "Attempting to start service discovery:" + gatt.discoverServices());

		} else if (newStatus == BluetoothProfile.STATE_DISCONNECTED) {
			Log.i(TAG, "Disconnected from GATT server.");
		}
		super.onConnectionStateChange(gatt, status, newStatus);
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		Log.d(TAG, "onServicesDiscovered");
		// status is not consulted; the printed count and tree come from whatever getServices
		// returns at this point.
		List<BluetoothGattService> serviceList = gatt.getServices();
		System.out.println("服务数量:"+serviceList.size());
		for (BluetoothGattService s : serviceList) {
			System.out.println("---------------------------------------------");
			Log.e(TAG, "-->service type:" + BluetoothFormatter.formatServiceType(s.getType()));
			Log.e(TAG, "-->includedServices size:" + s.getIncludedServices().size());
			Log.e(TAG, "-->service uuid:" + s.getUuid());

			List<BluetoothGattCharacteristic> characteristics = s.getCharacteristics();
			for (BluetoothGattCharacteristic c : characteristics) {
				System.out.println("---------------------------------------------");
				Log.e(TAG, "---->char uuid:" + c.getUuid());
				// BluetoothFormatter turns the permission and property bit masks into readable
				// text for the log.
				Log.e(TAG, "---->char permission:" + BluetoothFormatter.formatPermissions(c.getPermissions()));
				Log.e(TAG, "---->char property:" + BluetoothFormatter.formatProperties(c.getProperties()));
				// getValue returns the last cached value, which stays null until a read or
				// notification fills it, so only non-empty values are printed.
				byte[] value = c.getValue();
				// new String decodes with the platform default charset, so binary payloads print
				// as unreadable text.
				if (value != null && value.length > 0)
					Log.e(TAG, "---->char value:" + new String(value));
				
				List<BluetoothGattDescriptor> descriptors = c.getDescriptors();
				for (BluetoothGattDescriptor d : descriptors) {
					System.out.println("---------------------------------------------");
					Log.e(TAG, "-------->desc uuid:" + d.getUuid());
					Log.e(TAG, "-------->desc permission:" + BluetoothFormatter.formatDescriptorPermissions(d.getPermissions()));
					byte[] des = d.getValue();
					if (des != null && des.length > 0)
						Log.e(TAG, "-------->desc value:" + new String(des));
				}
			}			
		}
		super.onServicesDiscovered(gatt, status);
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		System.out.println("onCharacteristicChanged");
		Log.i(TAG, "---->char uuid:" + characteristic.getUuid());
		Log.i(TAG, "---->char permission:" + BluetoothFormatter.formatPermissions(characteristic.getPermissions()));
		Log.i(TAG, "---->char property:" + BluetoothFormatter.formatProperties(characteristic.getProperties()));
		// Here the cached value is the payload the notification just delivered.
		byte[] value = characteristic.getValue();
		if (value != null && value.length > 0)
			Log.i(TAG, "---->char value:" + new String(value));

		// Descriptor values printed here are the cached ones, not freshly read from the device.
		List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
		for (BluetoothGattDescriptor d : descriptors) {
			Log.i(TAG, "-------->desc uuid:" + d.getUuid());
			Log.i(TAG, "-------->desc permission:" + BluetoothFormatter.formatDescriptorPermissions(d.getPermissions()));
			byte[] des = d.getValue();
			if (des != null && des.length > 0)
				Log.i(TAG, "-------->desc value:" + new String(des));
		}
		super.onCharacteristicChanged(gatt, characteristic);
	}

	/**
	 * The callbacks from here on ignore their status and payload and only log their name.
	 */
	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Log.d(TAG, "onCharacteristicRead");
		super.onCharacteristicRead(gatt, characteristic, status);
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Log.d(TAG, "onCharacteristicWrite");
		super.onCharacteristicWrite(gatt, characteristic, status);
	}

	@Override
	public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		Log.d(TAG, "onDescriptorRead");
		super.onDescriptorRead(gatt, descriptor, status);
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		Log.d(TAG, "onDescriptorWrite");
		super.onDescriptorWrite(gatt, descriptor, status);
	}

	

	@Override
	public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
		Log.d(TAG, "onReliableWriteCompleted");
		super.onReliableWriteCompleted(gatt, status);
	}

	@Override
	public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
		Log.d(TAG, "onReadRemoteRssi");
		super.onReadRemoteRssi(gatt, rssi, status);
	}

	

}
