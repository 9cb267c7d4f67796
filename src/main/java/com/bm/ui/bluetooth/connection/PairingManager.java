/*
 * Bonds with one Bluetooth device at a time through a process-wide singleton and reports the
 * outcome to a PairingListener when one is set. startPairing reads the auto_pair preference and
 * registers a PairingReceiver for bond-state and pairing-request broadcasts. It then either pushes
 * the pin and polls the bond state (auto mode) or asks the system to create the bond. The poll
 * thread checks once a second for up to ten tries. running blocks a second start until stopPairing
 * unregisters the receiver.
 */
package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bm.common.Debugger;
import com.bm.ui.bluetooth.weight.BluetoothReflection;
import com.bm.util.Util2;

/**
 * 配对设备，需要知道自己的所有蓝牙设备的PIN
 *
 * 该类是单例模式，所以请使用getInstance方法获取对象。
 *
 *
 */
public class PairingManager {
	public static final String PAIRING_REQUEST_ACTION = "android.bluetooth.device.action.PAIRING_REQUEST";

	/**
	 * Created eagerly; with the constructor private, getInstance is the only way to obtain it.
	 */
	private static PairingManager INSTANCE = new PairingManager();

	private static SharedPreferences preferences;

	public interface PairingListener {
		void onDevicePaired(BluetoothDevice dev);

		void onPairingFailed(BluetoothDevice dev);
	}

	BluetoothDevice device;

	private PairingListener listener;

	private String pin;

	private BroadcastReceiver receiver = new PairingReceiver(this);

	private boolean running = false;

	/**
	 * Set by the first getInstance call only; later contexts are ignored, and being static the
	 * first one stays referenced for the life of the process.
	 */
	private static Context appContext;

	private Thread checkThread;

	/**
	 * Static so PairingReceiver can read it; refreshed from preferences on each startPairing.
	 */
	static boolean autoPair = false;

	private PairingManager() {

	}

	public static PairingManager getInstance(Context context) {
		if (context == null)
			throw new RuntimeException("Context can not be null!");
		if (appContext == null) {
			appContext = context;
		}

		return INSTANCE;
	}

	public void startPairing(BluetoothDevice dev, String pin) {
		// A call while a pairing is running is ignored, even for a different device or pin.
		if (running)
			return;
		running = true;
		this.pin = pin;
		this.device = dev;
		preferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
		autoPair = preferences.getBoolean("auto_pair", false);
		//设置广播接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		intentFilter.addAction(PAIRING_REQUEST_ACTION);
		// Registered before bonding starts so the first bond-state broadcast is not missed.
		this.appContext.registerReceiver(receiver, intentFilter);
		//开始配对
		if (autoPair) {
			this.pairDevice(dev);
		} else {
			try {
				BluetoothReflection.createBond(BluetoothDevice.class, this.device);
			} catch (Exception e1) {
				e1.printStackTrace();
				this.notifyPairingFailed(dev);
			}
		}

	}

	// 停止配对，注销广播接收器
	public void stopPairing() {
		// In manual mode stopping always takes effect; in auto mode it does nothing while the app
		// is in the background, so the receiver keeps handling pairing requests and running stays
		// true.
		if (!autoPair) {
			running = false;
			Util2.unregisterReceiverSafely(appContext, receiver);
		} else if (Util2.isAppInForeground(appContext)) {
			running = false;
			Util2.unregisterReceiverSafely(appContext, receiver);
		}
	}

	final void notifyPaired(BluetoothDevice device) {
		if (listener != null) {
			listener.onDevicePaired(device);
		}
	}

	final void notifyPairingFailed(BluetoothDevice device) {
		if (listener != null) {
			listener.onPairingFailed(device);
		}
	}

	/**
	 * 配对设备
	 *
	 * @param device
	 */
	final void pairDevice(BluetoothDevice device) {
		// Push设置PIN
		try {
			Debugger.print("开始配对--------------------");

			BluetoothReflection.setPin(device.getAddress(), pin);

			// Only one poll thread is kept: a live older one is interrupted before a new one
			// starts, so each pairing request restarts the ten-try count.
			if (checkThread != null && checkThread.isAlive()) {
				checkThread.interrupt();
			}
			checkThread = new Thread(new PairingCheckThread(device));
			checkThread.start();

		} catch (Exception e) {
			e.printStackTrace();
			notifyPairingFailed(device);
		}
	}

	class PairingCheckThread implements Runnable {
		private int attempts = 0;
		private BluetoothDevice device;

		public PairingCheckThread(BluetoothDevice device) {
			this.device = device;
		}

		@Override
		public void run() {
			// With a one-second sleep per try, ten tries give about ten seconds before the loop
			// gives up.
			while (attempts < 10 && (!Thread.currentThread().isInterrupted())) {
				Debugger.print("设备状态线程loop-----------");
				try {
					Debugger.print("设备状态:" + device.getBondState());
					if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
						// A bond found after stopPairing is not reported, because running is then
						// false.
						if (running) {
							Debugger.print("设备状态检查线程发现设备已经绑定,连接设备--------");
							notifyPaired(device);
						} else {
							Debugger.print("设备状态检查线程发现设备已经绑定,但是服务已经停止,取消连接。");
						}

						return;
					}
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// Restoring the interrupt flag makes the loop condition fail at its next
					// check, after attempts is incremented.
					Thread.currentThread().interrupt();
				} catch (Exception e) {
					e.printStackTrace();
				}
				attempts++;
			}
			// A last retry happens only in the background, in auto mode, when not interrupted and
			// still unbonded; pairDevice starts a fresh poll thread, so this can repeat for as
			// long as the app stays in the background.
			if (!Util2.isAppInForeground(appContext)) {
				if ((! Thread.currentThread().isInterrupted()) && (! isBonded(device)) && autoPair) {
					pairDevice(device); // 最后再努力一把
				}
			}
		}
	}

	private boolean isBonded(BluetoothDevice device) {
		if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
			return true;
		}
		return false;
	}

}
