/*
 * Drives the first connection of a DeviceStrategy over GATT. When the link comes up it tells
 * connectListener and starts service discovery. After discovery it enables notifications on the
 * first notifying characteristic that has the client-config descriptor. When that descriptor write
 * completes, it finds the characteristic named in deviceBean, hands gattIO to the strategy and
 * starts process. Later notifications pass through gattIO and then the strategy, and the
 * strategy's finish is forwarded to the owner.
 */
package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.RemoteException;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.ui.bluetooth.linsteners.OnStrategyFinishListener;

import java.util.List;
import java.util.UUID;

/**
 * 处理初次连接请求
 *
 * @see {@link DeviceStrategy}
 * @see {@link OnStrategyFinishListener}
 *
 */
class StrategyGattCallback extends BluetoothGattCallback {
	final DeviceStrategy owner;

	StrategyGattCallback(DeviceStrategy owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newStatus) {
		Debugger.print("onConnectionStateChange--status:" + status + " newStatus:" + newStatus);
		if (newStatus == BluetoothProfile.STATE_CONNECTED) {
			// Listener calls are skipped once the owner is stopped, but discovery still starts
			// either way.
			if(owner.connectListener!=null&&!owner.stopped){
				owner.connectListener.onDeviceConnected(owner.device);
			}
			Debugger.print("蓝牙设备已经连接");
			Debugger.print("开始查找设备:" + gatt.discoverServices());
		} else if (newStatus == BluetoothProfile.STATE_DISCONNECTED) {
			Debugger.print("蓝牙设备断开链接");
			if(owner.connectListener!=null&&!owner.stopped){
				owner.connectListener.onConnectionFailed();
			}
			// The strategy hears of a disconnect even when the owner is stopped; a RemoteException
			// from that call is only printed.
			try {
				if(owner.strategy!=null){
					owner.strategy.onDeviceDisconnected();
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			// Any state other than connected or disconnected is reported to the listener as a
			// failure.
			Debugger.print("蓝牙设备链接错误");
			if(owner.connectListener!=null&&!owner.stopped){
				owner.connectListener.onConnectionFailed();
			}
		}
		super.onConnectionStateChange(gatt, status, newStatus);
	}


	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		super.onServicesDiscovered(gatt, status);
		Debugger.print("onServicesDiscovered--------------------" + Thread.currentThread().getName());
		List<BluetoothGattService> services = gatt.getServices();
		for (BluetoothGattService service : services) {
			List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
			for (BluetoothGattCharacteristic characteristic : characteristics) {
				// The mask test keeps characteristics whose properties include PROPERTY_NOTIFY:
				// for example, 0x12 (read and notify) passes, while 0x02 (read only) does not.
				if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
					BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(DeviceStrategy.CLIENT_CONFIG_UUID));
					if (descriptor != null){
						// Notification needs both the local enable and writing
						// ENABLE_NOTIFICATION_VALUE to the descriptor on the device; the result of
						// the write arrives in onDescriptorWrite.
						gatt.setCharacteristicNotification(characteristic, true);
						descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						gatt.writeDescriptor(descriptor);
						// Android GATT runs one operation at a time, and only this one descriptor
						// is written; characteristics after it are never enabled.
						return;
					}
				}
			}
		}
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		Debugger.print("onDescriptorWrite--------------------------" + Thread.currentThread().getName());
		// The written descriptor and status are not examined; the I/O characteristic comes from
		// deviceBean, and nothing happens if either UUID is blank or no match is found. A
		// malformed UUID makes UUID.fromString throw IllegalArgumentException.
		final String serviceUUID=owner.deviceBean.serviceUUID;
		String charUUID=owner.deviceBean.charUUID;
		if(!CommonUtils.isBlank(serviceUUID)&&!CommonUtils.isBlank(charUUID)){
			BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
			BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(charUUID));
			if (characteristic != null) {//通知已经激活
				if(owner.strategy!=null){
					try {
						// The strategy gets gattIO and the characteristic is prepared before
						// process starts, so the strategy can talk to the device as soon as it
						// runs.
						owner.strategy.setIOBluetooth(owner.gattIO);
						owner.gattIO.prepareCharacteristic(characteristic);
						owner.strategy.setOnStrategyFinishListener(new StrategyFinishListener());
						owner.strategy.process();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			super.onDescriptorWrite(gatt, descriptor, status);
		}

	}

	/**
	 * 策略结束
	 *
	 */
	class StrategyFinishListener extends OnStrategyFinishListener.Stub {

		/**
		 * Relays the remote finish callback to the owner.
		 */
		@Override
		public void onStrategyFinish() throws RemoteException {
			owner.notifyStrategyFinish();
		}
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
		Debugger.print("onCharacteristicChanged--------------------------" + Thread.currentThread().getName());
		//接受数据
		if(owner.strategy!=null){
			// gattIO takes the payload first, so the strategy notified next can read it.
			owner.gattIO.handleNotification(characteristic);
			try {
				owner.strategy.onCharacteristicChanged();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Debugger.print("onCharacteristicRead-----------------------------" + Thread.currentThread().getName());
		super.onCharacteristicRead(gatt, characteristic, status);
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		Debugger.print("onCharacteristicWrite-----------------------------" + Thread.currentThread().getName());
		super.onCharacteristicWrite(gatt, characteristic, status);
	}

}
