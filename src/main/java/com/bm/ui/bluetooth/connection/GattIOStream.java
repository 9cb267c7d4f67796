/*
 * Implements IOBluetooth over a BLE GATT connection, using one characteristic for reads and one
 * for writes. These are set through the setters, prepareCharacteristic or handleNotification, and
 * must be set before readAll or write is called. Only readAll and write are implemented: read and
 * readSingle throw BluetoothRuntimeException, while flush and the close methods do nothing.
 */
package com.bm.ui.bluetooth.connection;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.RemoteException;

import com.bm.ui.bluetooth.exception.BluetoothRuntimeException;
import com.bm.ui.bluetooth.strategy.IOBluetooth;

/**
 * 基于BluetoothGattCharacteristic的低耗蓝牙IO。
 */
@TargetApi(18)
public class GattIOStream extends IOBluetooth.Stub {
	
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic readCharacteristic;
	private BluetoothGattCharacteristic writeCharacteristic;
	
	public GattIOStream(BluetoothGatt gatt) {
		this.gatt = gatt;
	}
	
	public void setReadCharacteristic(BluetoothGattCharacteristic value) {
		readCharacteristic = value;
	}
	
	public void setWriteCharacteristic(BluetoothGattCharacteristic value) {
		writeCharacteristic = value;
	}
	
	/**
	 * The characteristic the strategy reads and writes once notifications are on.
	 */
	public void prepareCharacteristic(BluetoothGattCharacteristic characteristic) {
		// Both directions use the same characteristic.
		readCharacteristic = characteristic;
		writeCharacteristic = characteristic;
	}

	/**
	 * A notification carries the characteristic's new value, which readAll hands on.
	 */
	public void handleNotification(BluetoothGattCharacteristic characteristic) {
		// Only the read side is replaced; the write characteristic is unchanged.
		readCharacteristic = characteristic;
	}

	@Override
	public int read(byte[] buffer) throws RemoteException {
		throw new BluetoothRuntimeException("低耗蓝牙IO不提供填充方式读取的实现");
	}
	
	@Override
	public byte readSingle() throws RemoteException {
		throw new BluetoothRuntimeException("低耗蓝牙IO不提供读取一个字节的实现");
	}
	
	@Override
	public byte[] readAll() throws RemoteException {
		// readCharacteristic only queues an asynchronous read. getValue returns the value already
		// cached on the characteristic, for example from the last notification, not the result of
		// this request.
		gatt.readCharacteristic(readCharacteristic);
		return readCharacteristic.getValue();
	}
	
	@Override
	public void write(byte[] buffer) throws RemoteException {
		// The value is stored on the characteristic, and the write is then queued; it completes
		// later through the GATT callback.
		writeCharacteristic.setValue(buffer);
		gatt.writeCharacteristic(writeCharacteristic);
	}
	
	/**
	 * Nothing is buffered in this class, so flush and the close methods have no work to do.
	 */
	@Override
	public void flush() throws RemoteException {
	}
	
	@Override
	public void closeInputStream() throws RemoteException {
	}
	
	@Override
	public void closeOutputStream() throws RemoteException {
	}

}
