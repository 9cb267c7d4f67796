/*
 * Base class for one device connection that keeps the Android context, the data strategy, the
 * pairing pin and three listeners, all set through setters before connect is called. Subclasses
 * implement connect and onStop. cancel is the shared shutdown path: it cancels the strategy first,
 * then calls the subclass's onStop. Subclasses call notifyStrategyFinish when the strategy's work
 * on a connection has ended.
 */
package com.bm.ui.bluetooth.connection;

import android.content.Context;
import android.os.RemoteException;

import com.bm.common.Debugger;
import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnLocaleStrategyFinishListener;
import com.bm.ui.bluetooth.strategy.IDataStrategy;

/**
 * 设备连接服务。负责设备的连接、IO操作。
 */
public abstract class BaseConnection {
	
	protected Context context;
	/**
	 * May stay null; cancel checks for null, and ClassicDeviceService skips data exchange when it
	 * is unset.
	 */
	protected IDataStrategy strategy;
	// 配对码
	protected String pin = "1234";
	// 蓝牙数据处理监听者
	protected OnDataProcessedListener dataProcessedListener;
	// 设备连接状态监听者
	protected OnConnectListener connectListener;
	// 策略结束监听者
	protected OnLocaleStrategyFinishListener strategyFinishListener;
	
	public BaseConnection(Context context) {
		this.context = context;
	}
	
	/**
	 * 设置策略
	 * @param strategy 策略
	 */
	public void setStrategy(IDataStrategy strategy) {
		this.strategy = strategy;
	}
	
	/**
	 * 设置配对码
	 * @param pin 配对码
	 */
	public void setPin(String pin) {
		this.pin = pin;
	}
	
	/**
	 * 设置策略数据处理监听者
	 * @param dataProcessedListener 数据处理监察者
	 */
	public void setOnDataProcessedListener(OnDataProcessedListener dataProcessedListener) {
		Debugger.print(getClass().getSimpleName() + ":setOnDataProcessedListener");
		this.dataProcessedListener = dataProcessedListener;
	}
	
	/**
	 * 设置设备连接监听者
	 * @param connectListener 监察者
	 */
	public void setOnConnectListener(OnConnectListener connectListener) {
		Debugger.print(getClass().getSimpleName() + ":setOnConnectListener");
		this.connectListener = connectListener;
	}
	
	/**
	 * 策略执行结束监察者
	 * @param strategyFinishListener 监察者
	 */
	public void setOnStrategyFinishListener(OnLocaleStrategyFinishListener strategyFinishListener) {
		Debugger.print(getClass().getSimpleName() + ":setOnStrategyFinishListener");
		this.strategyFinishListener = strategyFinishListener;
	}
	
	/**
	 * 取消
	 */
	public void cancel() {
		// The strategy is cancelled before onStop releases the connection; a RemoteException from
		// it is printed and onStop still runs.
		if (strategy != null) {
			try {
				strategy.cancel();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Any exception from onStop is dropped here, so a failing subclass cleanup does not reach
		// the caller of cancel.
		try {
			onStop();
		} catch (Exception e) {}
	}
	
	
	/**
	 * Does nothing when no finish listener is set; ClassicDeviceService calls it after
	 * strategy.process returns.
	 */
	protected void notifyStrategyFinish() {
		if (strategyFinishListener != null) {
			strategyFinishListener.onStrategyFinish();
		}
	}
	
	/**
	 * 停止连接并释放资源
	 */
	protected abstract void onStop();
	
	/**
	 * 连接
	 * @param deviceProxy 设备信息
	 */
	public abstract void connect(DeviceProxy deviceProxy);
	
}
