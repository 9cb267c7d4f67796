/*
 * Thread that opens an RFCOMM socket to one device and retries every 3 seconds until a connect
 * succeeds or cancel is called. On success it passes the socket to the connected listener on this
 * same thread and then ends its loop. cancel clears the running flag and closes the current
 * socket. That makes a blocked connect fail, so the loop ends after its pause instead of retrying.
 */
package com.bm.ui.bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.ui.bluetooth.linsteners.OnConnectFailedListener;
import com.bm.ui.bluetooth.linsteners.OnConnectedListener;

import java.io.IOException;
import java.util.UUID;

public class ConnectThread extends Thread {
	private static final String TAG = "ConnectThread";

	// 串口服务(SPP)的UUID
	protected static final UUID SECURE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	protected static final UUID INSECURE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	// 是否为安全连接
	private boolean secure;

	/**
	 * Written by run and read by cancel from another thread; cancel copies it to a local before
	 * closing it.
	 */
	private BluetoothSocket socket;
	private BluetoothDevice device;
	// 开关。 用于控制链接的开启与停止。
	private boolean running = true;

	// 连接类型名称(Secure/Insecure)
	private String securityName;

	private OnConnectFailedListener failedListener;
	private OnConnectedListener connectedListener;

	/**
	 * securable chooses between the secure and insecure socket factory, and sets the name used in
	 * logs and in the thread name.
	 */
	public ConnectThread(BluetoothDevice device, boolean securable) {
		this.device = device;
		securityName = securable ? "Secure" : "Insecure";
		secure = securable;
	}

	@Override
	public void run() {
		Log.i(TAG, "开始连接蓝牙设备，类型:" + securityName + " Thread:" + Thread.currentThread().getName());
		// Example: a secure thread is renamed "ConnectThreadSecure".
		setName(TAG + securityName);
		// 循环重试直到连接成功或被取消
		int retry = 0;
		while (running) {
			Debugger.print("连接线程loop");
			// Counts attempts for the log only; there is no retry limit.
			retry++;
			try {
				socket = createSocket();
				// A null socket is turned into an IOException so that it takes the same
				// close-and-wait path as a failed connect.
				if (socket == null) {
					throw new IOException("create() failed");
				}
				Debugger.print("createSocket--------------");
				// 会阻塞
				socket.connect();
				Log.i(TAG, "连接成功！");
				// The listener runs on this thread and the loop breaks only after it returns, so
				// the thread lives as long as the listener's work.
				if (this.connectedListener != null) {
					connectedListener.onConnected(socket, device, securityName);
				}
				break;
			} catch (IOException e) {
				try {// 关闭connect的socket
					if (socket != null) {
						socket.close();
					}
				} catch (IOException e1) {
					Log.e(TAG, "unable to close() " + securityName + " socket during connection failure", e1);
				}
				try {
					Debugger.print("连接线程sleep");
					// 3 s pause between attempts; an interrupt during the sleep is swallowed, and
					// the loop carries on while running is true.
					Thread.sleep(3000);
				} catch (Exception e2) {
				}
				Log.i(TAG, "连接失败,重试:" + retry);
			}
		}
		Debugger.print("线程退出-cancel:" + !running + " Thread:" + Thread.currentThread().getName());
	}

	/**
	 * Returns null when creating the socket throws an IOException.
	 */
	private BluetoothSocket createSocket() {
		BluetoothSocket tmp = null;
		try {
			tmp = (secure) ? device.createRfcommSocketToServiceRecord(SECURE_UUID)
					: device.createInsecureRfcommSocketToServiceRecord(INSECURE_UUID);
		} catch (IOException e) {
			Log.e(TAG, "Socket Type: " + securityName + "create() failed", e);
		}
		return tmp;
	}

	// 连接失败
	private void notifyConnectFailed() {
		if (failedListener != null) {
			failedListener.onConnectionFailed();
		}
	}

	public void cancel() {
		// running is cleared before the close, so the connect failure caused by the close ends the
		// loop instead of starting another attempt.
		running = false;
		try {
			BluetoothSocket s = socket;
			if (s != null) {
				s.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "close() of connect " + securityName + " socket failed", e);
		}
	}

	public void setOnConnectedListener(OnConnectedListener securableConnectedListener) {
		this.connectedListener = securableConnectedListener;
	}

	public void setOnConnectFailedListener(OnConnectFailedListener securableConnectFailedListener) {
		this.failedListener = securableConnectFailedListener;
	}

}
