/*
 * Connects a Bluetooth Low Energy device through GATT. connect passes the data listener to the
 * strategy and stores the device and its bean. It then closes any earlier GATT connection, reports
 * the bond, opens a new GATT connection with gattCallback and wraps it in a GattIOStream. cancel
 * sets stopped before the base cancel runs, and onStop then disconnects and closes the GATT
 * connection.
 */
package com.bm.ui.bluetooth.connection;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.RemoteException;

import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.bean.DeviceProxy;

/**
 * 蓝牙低耗策略。
 */
@TargetApi(18)
public class DeviceStrategy extends BaseConnection {
	
	protected static final String TAG = "LeDeviceService";
	// BluetoothGattDescriptor的uuid配置
	public static String CLIENT_CONFIG_UUID = "00002902-0000-1000-8000-00805f9b34fb";
	
	private BluetoothGatt gatt;
	GattIOStream gattIO;
	private BluetoothGattCallback gattCallback = new StrategyGattCallback(this);
	// 设备实例
	BluetoothDevice device;
	// 设备信息
	DeviceBean deviceBean;
	boolean stopped = false;
	
	public DeviceStrategy(Context context) {
		super(context);
	}
	
	@Override
	public void cancel() {
		// Set before super.cancel, so it is already true when strategy.cancel and onStop run.
		stopped = true;
		super.cancel();
	}
	
	@Override
	protected void onStop() {
		if (gatt != null) {
			try {
				// Disconnect comes before close; the field is nulled so a later connect does not
				// stop the same GATT connection again.
				gatt.disconnect();
				gatt.close();
				gatt = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void connect(DeviceProxy deviceProxy) {
		stopped = false;
		try {
			// A RemoteException here is printed and the connection attempt continues.
			strategy.setOnDataProcessedListener(dataProcessedListener);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		device = deviceProxy.getDevice();
		deviceBean = deviceProxy.bean;
		if (deviceBean != null && device != null) {
			System.out.println("开始链接设备");
			// An earlier GATT connection is released first, so this object holds only one.
			if (gatt != null) {
				onStop();
			}
			if (connectListener != null) {
				connectListener.onDeviceBound(device);
			}
			// autoConnect is false, so this is a direct connection attempt; gattIO is created
			// right away, before any characteristic is set on it.
			gatt = device.connectGatt(context, false, gattCallback);
			gattIO = new GattIOStream(gatt);
		} else {
			notifyConnectionFailed("参数错误：设备或者设备描述为空");
		}
	}
	
	private void notifyConnectionFailed(String message) {
		if (connectListener != null) {
			connectListener.onConnectionFailed();
		}
	}
	
}
