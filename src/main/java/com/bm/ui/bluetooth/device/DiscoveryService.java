/*
 * Process-wide singleton that runs classic Bluetooth device discovery. Results come back through
 * DiscoveryReceiver to the single listener. start checks for support, registers the receiver,
 * reports the start and begins discovery when the adapter is enabled. Failures go to notifyError,
 * which reports the error and calls stop. stop unregisters the receiver, cancels discovery and
 * reports the stop.
 */
package com.bm.ui.bluetooth.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.bm.common.Debugger;
import com.bm.ui.bluetooth.linsteners.OnDiscoveryListener;
import com.bm.ui.bluetooth.weight.BluetoothFormatter;
import com.bm.util.Util2;

/**
 * 设备发现服务类。 总入口：{@link DiscoveryService#start()}
 * 
 */
public class DiscoveryService {
	/**
	 * Static; holds the application context, so the receiver is registered and unregistered on
	 * the same context whichever screen calls getInstance.
	 */
	private static Context appContext;
	/**
	 * Created eagerly; the listener and receiver are shared by every caller, and a new listener
	 * replaces the old one.
	 */
	private static final DiscoveryService instance = new DiscoveryService();
	private OnDiscoveryListener listener;
	private BroadcastReceiver receiver = new DiscoveryReceiver(this);

	private DiscoveryService() {
	}

	public static DiscoveryService getInstance(Context context) {
		// Overwritten on each call; getInstance must be called before start or stop, because both
		// use appContext.
		appContext = context.getApplicationContext();
		return instance;
	}

	/**
	 * 启动服务。
	 * 
	 * @throws Exception
	 */
	public void start() throws Exception {
		Debugger.print("DiscoveryService--设备扫描服务启动---------------------");
		if (!BluetoothFormatter.isSupported()) {
			throw new Exception("不支持蓝牙设备");
		}

		// When discovery is already running, this call only cancels it; it neither registers the
		// receiver nor reports onDiscoveryStart.
		if (BluetoothFormatter.getAdapter().isDiscovering()) {
			BluetoothFormatter.getAdapter().cancelDiscovery();
		} else {
			// The receiver is registered before startDiscovery so that the started and found
			// broadcasts are not missed.
			registerReceiver();
			if (listener != null) {
				listener.onDiscoveryStart();
			}
			System.out.println("开始发现设备----------------");
			if (isBluetoothEnabled()) { // 判断蓝牙是否打开了，没打开则不启动发现设备
				Debugger.print("DiscoveryService--开始扫描设备---------");
				boolean bl = BluetoothFormatter.getAdapter().startDiscovery();
				System.out.println("启动发现设备结果:" + bl);
				// A false result leads through notifyError to stop, so the listener gets
				// onDiscoveryError followed by onDiscoveryStop.
				if (!bl) {
					notifyError("启动发现设备失败");
				}
			} else {
				notifyError("蓝牙设备未开启");
			}
		}
	}

	private void registerReceiver() {
		IntentFilter is = new IntentFilter();
		is.addAction(BluetoothDevice.ACTION_FOUND);
		is.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		is.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		appContext.registerReceiver(receiver, is);
	}

	final void notifyDiscoveryFinished() {
		if (listener != null) {
			listener.onDiscoveryFinished();
		}
	}

	void notifyDeviceFound(BluetoothDevice device) {
		if (listener != null) {
			listener.onFoundDevice(device);
		}
	}

	private boolean isBluetoothEnabled() {
		return BluetoothFormatter.getAdapter().isEnabled();
	}

	private void notifyError(String message) {
		if (listener != null) {
			listener.onDiscoveryError(message);
		}
		// Every error therefore also unregisters the receiver and cancels discovery.
		stop();
	}

	public void stop() {
		Debugger.print("DiscoveryService--stop---------------------");
		Util2.unregisterReceiverSafely(appContext, receiver);
		try {
			BluetoothFormatter.getAdapter().cancelDiscovery();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener != null) {
			listener.onDiscoveryStop();
		}
	}

	/**
	 * 设备扫描操作的监听者。
	 * 
	 * @see OnDiscoveryListener
	 * @param listener
	 */
	public void setOnDiscoveryListener(OnDiscoveryListener listener) {
		this.listener = listener;
	}
}
