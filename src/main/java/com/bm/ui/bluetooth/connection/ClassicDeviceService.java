/*
 * Connects a classic Bluetooth device in three stages: pairing, connecting, then data exchange.
 * connect registers BondStateReceiver and calls bindDevice, which connects at once when the device
 * is already bonded or starts pairing when it is unbonded. startPairing hands the pin over and
 * starts a BondPollingTask thread. Either that thread or the receiver's BOND_BONDED broadcast
 * calls the synchronized connectDevice, which runs at most one live ConnectThread. On success the
 * socket streams go to the strategy as a StreamIO. onStop undoes every stage and sets stopped,
 * which the poller checks before it connects.
 */
package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.bm.ui.bluetooth.linsteners.OnConnectFailedListener;
import com.bm.ui.bluetooth.linsteners.OnConnectedListener;
import com.bm.ui.bluetooth.weight.BluetoothPairing;
import com.bm.util.Util2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 设备连接服务。分为配对、连接、数据读取三个阶段。
 */
public class ClassicDeviceService extends BaseConnection implements OnConnectFailedListener, OnConnectedListener {
	
	/**
	 * Replaced only when the previous thread is no longer alive; cleared by onStop after its
	 * listeners are detached.
	 */
	private ConnectThread connectThread;
	private BroadcastReceiver bondStateReceiver = new BondStateReceiver(this);
	/**
	 * startPairing interrupts the previous poller before replacing this field; onStop interrupts
	 * it too.
	 */
	private Thread bondWaitThread;
	/** The device connect was asked for; BondStateReceiver leaves every other device alone. */
	BluetoothDevice device;
	/**
	 * Set false by connect and true by onStop; read from the poller thread to skip connecting
	 * after a stop.
	 */
	private boolean stopped = false;
	/**
	 * Registered together with ACTION_BOND_STATE_CHANGED so that BondStateReceiver sees each
	 * pairing request.
	 */
	public static final String PAIRING_REQUEST_ACTION = "android.bluetooth.device.action.PAIRING_REQUEST";
	
	public ClassicDeviceService(Context context) {
		super(context);
	}
	
	@Override
	public void connect(DeviceProxy deviceProxy) {
		stopped = false;
		Debugger.print("DeviceService---------started");
		final BluetoothDevice device = deviceProxy.getDevice();
		this.device = device;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		intentFilter.addAction(PAIRING_REQUEST_ACTION);
		// Registered before bindDevice so that a bond change caused by pairing reaches the
		// receiver.
		context.registerReceiver(bondStateReceiver, intentFilter);
		
		bindDevice(device);
	}
	
	@Override
	protected void onStop() {
		Util2.unregisterReceiverSafely(context, bondStateReceiver);
		if (bondWaitThread != null) {
			bondWaitThread.interrupt();
		}
		try {
			if (connectThread != null) {
				// Listeners are cleared before cancel, so a connect that completes afterwards no
				// longer calls onConnected or onConnectionFailed here.
				connectThread.setOnConnectedListener(null);
				connectThread.setOnConnectFailedListener(null);
				connectThread.cancel();
				connectThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		stopped = true;
	}
	
	/**
	 * 连接到设备
	 * @param device 设备
	 */
	protected void bindDevice(BluetoothDevice device) {
		Debugger.print("bindDevice正确设备:" + device.getName());
		// Three cases. BONDED reports the bond and connects. NONE starts pairing. BONDING does
		// nothing here and waits for the receiver's BOND_BONDED broadcast.
		if (isBonded(device)) {
			if (connectListener != null) {
				connectListener.onDeviceBound(device);
			}
			Debugger.print("bindDevice该设备已经配对,开始连接");
			connectDevice(device);
		} else if (isUnbonded(device)) {
			try {
				Debugger.print("bindDevice开始调用自动配对-------------");
				startPairing(device);
				Debugger.print("bindDevice调用自动配对完成-------------");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Synchronized because both the receiver and the poller thread call it; the isAlive check
	 * stops a second ConnectThread from starting while one runs.
	 */
	final synchronized void connectDevice(BluetoothDevice device) {
		Debugger.print("尝试链接设备-------------Thread:" + Thread.currentThread().getName());
		Util2.unregisterReceiverSafely(context, bondStateReceiver);
		if (this.connectThread != null && this.connectThread.isAlive()) {
			Debugger.print("链接线程正在运行，取消链接。");
		} else {
			Debugger.print("开始链接设备---------------------");
			// Always asks ConnectThread for the secure socket type.
			connectThread = new ConnectThread(device, true);
			connectThread.setOnConnectedListener(this);
			connectThread.setOnConnectFailedListener(this);
			connectThread.start();
		}
	}
	
	private boolean isUnbonded(BluetoothDevice device) {
		return device.getBondState() == BluetoothDevice.BOND_NONE;
	}
	
	private boolean isBonded(BluetoothDevice device) {
		return device.getBondState() == BluetoothDevice.BOND_BONDED;
	}
	
	final void startPairing(BluetoothDevice device) {
		try {
			Debugger.print("接受到配对广播--------------------");
			// The pin is handed over for this device's address before polling starts; any
			// exception in this method is printed and swallowed.
			BluetoothPairing.setPin(device.getAddress(), pin);
			if (bondWaitThread != null && bondWaitThread.isAlive()) {
				bondWaitThread.interrupt();
			}
			bondWaitThread = new Thread(new BondPollingTask(device));
			bondWaitThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Polls the bond state once a second for up to 10 checks, about 10 s. When it sees BONDED it
	 * connects unless the service was stopped, and returns in either case.
	 */
	class BondPollingTask implements Runnable {
		
		private BluetoothDevice device;
		// 检查次数
		private int attempts = 0;
		
		public BondPollingTask(BluetoothDevice device) {
			this.device = device;
		}
		
		@Override
		public void run() {
			// Example: the device bonds at 3.5 s. The checks at 0, 1, 2 and 3 s see it unbonded
			// and sleep, and the fifth check, at 4 s, sees BONDED.
			while (attempts < 10 && !Thread.currentThread().isInterrupted()) {
				Debugger.print("设备状态线程loop-----------");
				try {
					Debugger.print("设备状态:" + device.getBondState());
					if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
						if (!stopped) {
							Debugger.print("设备状态检查线程发现设备已经绑定,连接设备--------");
							connectDevice(device);
						} else {
							Debugger.print("设备状态检查线程发现设备已经绑定,但是服务已经停止,取消连接。");
						}
						return;
					} else {
						Thread.sleep(1000);
					}
				} catch (InterruptedException e) {
					// The interrupt flag is restored so the loop condition ends the loop and the
					// re-pairing step below is skipped.
					Thread.currentThread().interrupt();
				} catch (Exception e) {
					e.printStackTrace();
				}
				attempts++;
			}
			// 检查结束仍未配对时重新发起配对
			if (!Util2.isAppInForeground(context) && !Thread.currentThread().isInterrupted() && !isBonded(device)) {
				// Runs only when the app is not in the foreground, the poller was not interrupted
				// and the device is still unbonded; this starts a fresh poller, so ten-check
				// rounds can repeat.
				startPairing(device);
			}
		}
	}
	
	@Override
	public void onConnectionFailed() {
		Debugger.print("连接设备失败");
		if (connectListener != null) {
			connectListener.onConnectionFailed();
		}
	}
	
	/**
	 * 连接成功
	 * @param bluetoothSocket
	 * @param device
	 * @param socketType
	 */
	@Override
	public void onConnected(BluetoothSocket bluetoothSocket, BluetoothDevice device, String socketType) {
		if (connectListener != null) {
			connectListener.onDeviceConnected(device);
		}
		// Runs on the ConnectThread. strategy.process runs on that thread, and the socket is
		// closed in finally only after it returns; without a strategy the socket is closed
		// straight away.
		try {
			InputStream is = bluetoothSocket.getInputStream();
			OutputStream os = bluetoothSocket.getOutputStream();
			if (strategy != null) { // 读写数据
				try {
					strategy.setIOBluetooth(new StreamIO(is, os));
					strategy.setOnDataProcessedListener(dataProcessedListener);
					strategy.process();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Reached even when process threw a RemoteException, but not when getting a stream
				// threw an IOException.
				notifyStrategyFinish();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(bluetoothSocket);
		}
	}
	
}
