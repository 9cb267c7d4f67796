/*
 * Opens a GATT connection to the BLE device described by a DeviceProxy, with a LoggingGattCallback
 * receiving the connection's events. connect registers the data listener on the inherited
 * strategy, checks the device and its bean, closes any earlier gatt and then calls connectGatt.
 * onStop closes the gatt again, so at most one gatt is held at a time.
 */
package com.bm.ui.bluetooth.connection;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.bean.DeviceProxy;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleConnection extends BaseConnection {

	protected static final String TAG = "LeDeviceServiceBak";

	public static String clientConfigUuid = "00002902-0000-1000-8000-00805f9b34fb";



	private BluetoothDevice device;

	private DeviceBean deviceBean;

	/**
	 * Created once per instance and reused by every connectGatt call; it is handed this object as
	 * its owner.
	 */
	private BluetoothGattCallback gattCallback = new LoggingGattCallback(this);

	private BluetoothGatt gatt;

	public BleConnection(Context ctx) {
		super(ctx);
	}

	@Override
	public void onStop() {
		closeGatt();
	}

	protected void closeGatt(){
		try {
			// disconnect comes before close so the link is dropped before the client is released;
			// any exception, including one when no gatt is open, is printed and gatt keeps its old
			// value.
			gatt.disconnect();
			gatt.close();
			gatt = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void connect(DeviceProxy device) {
		try {
			strategy.setOnDataProcessedListener(dataProcessedListener);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		this.device = device.getDevice();
		this.deviceBean = device.bean;
		// Both the device and its bean are required; if either is null the method returns before
		// any connection attempt, though the listener has already been set.
		if(deviceBean == null||this.device==null){
			reportError("参数错误：设备或者设备描述为空");
			return;
		}
		System.out.println("开始链接设备");
		if (gatt != null){
			closeGatt();
		}
		// autoConnect false asks for a direct connection, and the events arrive on gattCallback.
		gatt = this.device.connectGatt(context, false, gattCallback);
	}

	private void reportError(String msg) {

	}

}
