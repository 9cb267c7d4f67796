/*
 * Runs one Bluetooth measuring session as a shared singleton. loadDevices asks a strategy
 * provider, found through the OSGi framework, for supported device descriptions and keeps those of
 * one type. start registers an adapter-state receiver and, if the adapter is on, starts discovery;
 * if it is off, it shows a dialog asking to turn it on. Found devices are matched against the kept
 * descriptions and connected, either directly or through a chooser. connectDevice then picks a BLE
 * or classic connection with a data strategy from the provider and forwards connection events to
 * the registered listeners. Callers must call getInstance, then loadDevices, before start.
 */
package com.bm.ui.bluetooth.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import com.app.shell.BmApplication;
import com.app.shell.MyServicesLoadMoreRunnable;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.event.ProcessFinishedEvent;
import com.bm.ui.bluetooth.IStrategyProvider;
import com.bm.ui.bluetooth.adapter.DeviceListAdapter;
import com.bm.ui.bluetooth.bean.DataProcessType;
import com.bm.ui.bluetooth.bean.DeviceBean;
import com.bm.ui.bluetooth.bean.DeviceProxy;
import com.bm.ui.bluetooth.bean.DeviceType;
import com.bm.ui.bluetooth.bean.UserData;
import com.bm.ui.bluetooth.connection.BaseConnection;
import com.bm.ui.bluetooth.connection.ClassicDeviceService;
import com.bm.ui.bluetooth.connection.DeviceStrategy;
import com.bm.ui.bluetooth.exception.BluetoothException;
import com.bm.ui.bluetooth.linsteners.OnConnectListener;
import com.bm.ui.bluetooth.linsteners.OnDataProcessedListener;
import com.bm.ui.bluetooth.linsteners.OnDiscoveryListener;
import com.bm.ui.bluetooth.linsteners.OnLocaleStrategyFinishListener;
import com.bm.ui.bluetooth.linsteners.OnServiceStateChangeListener;
import com.bm.ui.bluetooth.strategy.IDataStrategy;
import com.bm.ui.bluetooth.weight.BluetoothFormatter;
import com.dalneto.ui.components.RadioDialogBuilder;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apkplug.Bundle.OSGIServiceAgent;
import org.osgi.framework.BundleContext;

public class BluetoothManager implements DialogInterface.OnClickListener,  OnConnectListener,  OnDiscoveryListener,  OnLocaleStrategyFinishListener {
   
    // 当前使用的上下文
	protected static Context context;
	protected static BmApplication app = BmApplication.getInstance();
	/**
	 * Registered on the application context in start and unregistered in stop.
	 */
	private BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);
	
	/**
	 * Created by checkBluetoothSupport, so getInstance must run before loadDevices, which locks on
	 * it.
	 */
	private static List<DeviceBean> deviceBeans;
	/**
	 * Matched devices from the current scan, kept unique by address through isNewDevice and
	 * cleared when each discovery starts.
	 */
	private static List<DeviceProxy> proxies;
	private static boolean initialized = false;
	
	private static BluetoothManager instance = new BluetoothManager();
	private DiscoveryService scanner;
	private BaseConnection deviceService;
	private Dialog dialog;
	private OnDataProcessedListener dataListener;
	private OnConnectListener connectListener;	
	private OnServiceStateChangeListener stateListener;
	/**
	 * Description of the device last handed to connectDevice; it decides getDataType and whether
	 * onStrategyFinish posts an event.
	 */
	private DeviceBean selectedDevice;
	/**
	 * Set by loadSupportedDevices; until then getStrategy returns null and no connection is made.
	 */
	private IStrategyProvider strategyProvider;
	
	/**
	 * Guards start against a second registration and scan; stop, restart and onError reset it so
	 * start can run again.
	 */
	private boolean started = false;
	
	
	private BluetoothManager() {
	}

	/**
	 * 加载指定类型的设备及其相关信息
	 */
	public void loadDevices(DeviceType deviceType) {
		// The list is emptied even when loading then fails, so a failed load leaves no devices and
		// start reports an error and returns.
		synchronized (deviceBeans) {
			deviceBeans.clear();
		}
		try {
			// A null result from a failed provider lookup makes the loop throw
			// NullPointerException, which the catch below turns into onError.
			List<DeviceBean> beans = loadSupportedDevices();
			for (DeviceBean deviceBean : beans) {
				if (deviceBean.deviceType == deviceType) {
					deviceBeans.add(deviceBean);
				}
			}
			Util2.logObject(deviceBeans);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	public static BluetoothManager getInstance(Context context) throws BluetoothException {
		// The context is stored before the support check, so it changes even when the check
		// throws.
		BluetoothManager.context = context;
		// The lists are only created when still null, so repeated calls keep the devices already
		// loaded.
		if (!initialized) {
			checkBluetoothSupport();
		}
		return instance;
	}

	/**
	 * @throws BluetoothException
	 * @see #getInstance(Context)
	 */
	protected static void checkBluetoothSupport() throws BluetoothException {
		if (!BluetoothFormatter.isSupported()) {
			throw new BluetoothException("\u5f53\u524d\u8bbe\u5907\u4e0d\u652f\u6301\u84dd\u7259\u529f\u80fd");
		}
		if (deviceBeans == null) {
			deviceBeans = new ArrayList<DeviceBean>();
		}
		if (proxies == null) {
			proxies = new ArrayList<DeviceProxy>();
		}
	}
	
	/**
	 * 查询当前支持的蓝牙设备信息
	 * 
	 * @return null if failed
	 */
	private List<DeviceBean> loadSupportedDevices() {
		// The provider is looked up by the LDAP-style filter serviceName=strategyProvider in the
		// system bundle context.
		BundleContext context = app.frameworkInstance.getSystemBundleContext();
		String filter = "(serviceName=strategyProvider)";
		OSGIServiceAgent<IBinder> serviceAgent = new OSGIServiceAgent<IBinder>(
				context, IBinder.class, filter, OSGIServiceAgent.real_time);
		IBinder strategy;
		List<DeviceBean> deviceBeans = null;

		try {
			strategy = serviceAgent.getService();
			// Stub.asInterface wraps the binder as the AIDL interface; the provider is kept for
			// later getStrategy calls.
			strategyProvider = IStrategyProvider.Stub.asInterface(strategy);
			deviceBeans = strategyProvider.getSupportedDevices();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceBeans;
	}
	
	/**
	 * 开始蓝牙搜索。如果蓝牙没有打开则会弹出提示框让用户打开蓝牙设备
	 * @see #isBluetoothEnabled()
	 */
	public void start() throws Exception {
		Debugger.print("ServiceManager -------------------------- start");
		// Nothing starts unless loadDevices kept at least one description of the requested type.
		if (CommonUtils.isCollectionEmpty(deviceBeans)) {
			onError("\u5728\u5f00\u59cb\u4e4b\u524d\uff0c\u8bf7\u5148\u8c03\u7528load\u65b9\u6cd5\u52a0\u8f7d\u53ef\u652f\u6301\u7684\u8bbe\u5907\u5217\u8868");
			return;
		}
		// When the adapter is off, started stays false, so a later start call runs this block
		// again.
		if (!started) {
			IntentFilter filter = new IntentFilter(
					BluetoothAdapter.ACTION_STATE_CHANGED);
			context.getApplicationContext().registerReceiver(stateReceiver, filter);

			// isBluetoothEnabled shows the enable dialog as a side effect when the adapter is off.
			if (isBluetoothEnabled()) {
				started = true;
				// This manager becomes the discovery listener, so the discovery callbacks below
				// drive matching and connecting.
				scanner = DiscoveryService.getInstance(context);
				scanner.setOnDiscoveryListener(this);
				scanner.start();
				if (stateListener != null) {
					stateListener.onServiceStart();
				}
			}
		}
	}
	
	
	/**
	 * 停止服务
	 */
	public void stop() {
		// Stops the scan and connection and notifies the state listener before the receiver is
		// dropped.
		releaseResources();
		Util2.unregisterReceiverSafely(context.getApplicationContext(), stateReceiver);
		started = false;
	}
	
	
	
	/**
	 * 停止当前蓝牙服务并重新启动
	 */
	final void restart() {
		// Unlike stop, the receiver stays registered; resetting started lets start scan again.
		releaseResources();
		started = false;
		try {
			start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 停止当前蓝牙服务
	 */
	final void releaseResources() {
		// The scanner and connection objects are kept and only stopped or cancelled. The state
		// listener hears onServiceStop even when nothing was running.
		if (scanner != null) {
			scanner.stop();
		}
		if (deviceService != null) {
			deviceService.cancel();
		}
		
		if(stateListener != null){
			stateListener.onServiceStop();
		}
	}
	
	private void onError(String string) {
		// String.valueOf turns a null exception message into "null" so it can still be printed.
		String msg = String.valueOf(string);
		Debugger.print(msg);
		// Resetting started lets a later start call try again.
		started = false;
	}
	
	
	private boolean isBluetoothEnabled() {
		boolean isEnabled = BluetoothFormatter.getAdapter().isEnabled();
		if (isEnabled) {
			return true;
		} else {
			showEnableDialog();
			return false;
		}
	}
	
	/**
	 * 弹出对话框提示用户打开蓝牙设备
	 */
	protected void showEnableDialog() {
		System.out.println("mContext is null:" + (context == null));
		// A dialog still showing from an earlier call is closed so two dialogs do not stack.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		dialog = new AlertDialog.Builder(context)
				.setTitle("\u84dd\u7259\u8bbe\u5907\u72b6\u6001")
				.setMessage("\u6253\u5f00\u84dd\u7259\uff0c\u5141\u8bb8\u201c\u6700\u7f8e\u5988\u54aa\u201d\u5e94\u7528\u7a0b\u5e8f\u8fde\u63a5\u5230\u914d\u4ef6?")
				.setPositiveButton("\u6253\u5f00", this)
				.setNegativeButton("\u53d6\u6d88", this).setCancelable(false).show();
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case AlertDialog.BUTTON_POSITIVE:
			// enable only requests that the adapter turn on. Discovery is not begun here: started
			// is still false, so another start call is needed once the adapter is on.
			if (BluetoothFormatter.getAdapter().enable()) {
				Toast.makeText(context, "\u6253\u5f00\u84dd\u7259\u8bbe\u5907\u6210\u529f", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "\u6253\u5f00\u84dd\u7259\u8bbe\u5907\u5931\u8d25", Toast.LENGTH_SHORT).show();
				onError("\u6253\u5f00\u84dd\u7259\u8bbe\u5907\u5931\u8d25");
			}
			break;
		case AlertDialog.BUTTON_NEGATIVE:
			onError("\u7528\u6237\u53d6\u6d88\u6253\u5f00\u84dd\u7259\u8bbe\u5907");
			break;
		}
		// Runs for both buttons and for any other button value.
		dialog.dismiss();
	}
	
	/**
	 * 蓝牙设备搜索开始时将调用此方法
	 */
	@Override
	public void onDiscoveryStart() {
		synchronized (proxies) {
			proxies.clear();
		}
	}

	/**
	 * 成功完成蓝牙设备搜索后将调用此方法
	 */
	@Override
	public void onDiscoveryFinished() {

		// Every proxy is logged before one of three outcomes is chosen by the number of matches.
		for (DeviceProxy proxy : proxies) {
			logProxy(proxy);
		}

		// With no match, scanning starts again, so the search repeats until a device matches or
		// the manager is stopped.
		if (CommonUtils.isCollectionEmpty(proxies)) {
			try {
				scanner.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (proxies.size() == 1) {
			DeviceProxy proxy = proxies.get(0);
			MyServicesLoadMoreRunnable.getInstance().getDeviceCache().saveDevice(proxy);
			Debugger.print("\u53d1\u73b0\u670d\u52a1\u7ed3\u675f\u4e14\u6709\u6548\u8bbe\u5907\u53ea\u6709\u4e00\u4e2a\uff0c\u94fe\u63a5\u8bbe\u5907------------");
			scanner.stop();
			connectDevice(proxies.get(0));
		} else {
			showDeviceChooser(context, proxies);
		}
	}

	/** 蓝牙设备搜索失败 */
	@Override
	public void onDiscoveryError(String message) {
		Debugger.print("\u53d1\u73b0\u670d\u52a1\u51fa\u73b0\u9519\u8bef:" + message);
		// Only resources are released; started stays true, so start does nothing until stop or
		// restart resets it.
		releaseResources();
	}

	/** 蓝牙设备搜索停止 */
	@Override
	public void onDiscoveryStop() {
		Debugger.print("\u53d1\u73b0\u670d\u52a1\u505c\u6b62");
	}

	/** 发现一台新蓝牙设备 */
	@Override
	public void onFoundDevice(BluetoothDevice device) {
		logDevice(device);
		synchronized (proxies) {
			// matchDevice returns null when no loaded description fits this device.
			DeviceProxy proxy = matchDevice(device);

			if (proxy != null && isNewDevice(proxy)) {
				proxies.add(proxy);
				// isConnectable returns true, so each new match replaces the list with just this
				// device, stops the scan and connects at once. For example, finding a matching
				// scale A empties the list, leaves [A] and reaches the single-device branch of
				// onDiscoveryFinished.
				if (isConnectable(proxy)) {
					proxies.clear();
					proxies.add(proxy);
					scanner.stop();
					Debugger.print("\u4eceonFoundDevice\u4e2d\u8c03\u7528onDiscoveryFinished------------");
					onDiscoveryFinished();
				}
			}
		}
	}
	
	private boolean isConnectable(DeviceProxy proxy) {
		return true;
	}

	/**
	 * 按名称、设备类型和支持版本匹配设备，不检查 GATT 服务的UUID
	 * 
	 * @return proxy or null if device type is not match
	 */
	private DeviceProxy matchDevice(BluetoothDevice device) {
		// Read once for each found device and compared with the found device's type below.
		final int devType = BluetoothFormatter.getLocalDeviceType(context);
		DeviceProxy proxy = null;
		Debugger.print("local device type:" + devType);
		// Descriptions are tried in list order, and the first to pass the name, type and version
		// checks wins. A device whose name matches but whose version is unsupported moves on to
		// the next description.
		for (DeviceBean deviceBean : deviceBeans) {

			// 匹配名称
			if (!deviceBean.match(device.getName())) {
				continue;
			}
			Debugger.print("\u540d\u79f0\u5339\u914dOK:" + device.getName());

			// 匹配设备类型
			if (!BluetoothFormatter.isDeviceType(device, devType)) {
				continue;
			}
			
			// 匹配支持的协议版本
			if (!BluetoothFormatter.isSupportedBy(device, deviceBean.support)) {
				continue;
			}
			proxy = new DeviceProxy(deviceBean, device);
			return proxy;
		}
		return proxy;
	}
	
	/**
	 * 判断该设备是否是新设备
	 */
	private boolean isNewDevice(DeviceProxy proxy) {
		for (DeviceProxy deviceProxy : proxies) {
			// Devices are compared only by address, so the same device reported twice counts once.
			if (deviceProxy.addr.equals(proxy.addr)) {
				return false;
			}
		}
		return true;
	}
	
	@TargetApi(18)
	private void logDevice(BluetoothDevice device) {
	    int devtype;
	    // BluetoothDevice.getType exists from API 18; older systems are logged as classic.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
	        devtype = device.getType();
	    else {
	        devtype = BluetoothDevice.DEVICE_TYPE_CLASSIC;
	    }
		Debugger.print("BluetoothDevice name:" + device.getName() 
				+ " addr:" + device.getAddress() 
				+ " bound:" + device.getBondState() 
				+ " type:" + devtype);
	}
	
	private void logProxy(DeviceProxy proxy) {
		Debugger.print("DeviceProxy name:" + proxy.name 
				+ " addr:" + proxy.addr 
				+ " bound:" + proxy.bondState 
				+ " type:" + proxy.type);
	}
	
	/**
	 * 将设备代理去重并将相同项的类型合并
	 */
	protected void removeDuplicates() {
		// For example, two entries with the same address and types 1 and 2 become one entry of
		// type 3. The first proxy object for each address is kept and its type is changed in
		// place, and the rebuilt order follows HashMap iteration rather than discovery order.
		synchronized (proxies) {
			Map<String, DeviceProxy> map = new HashMap<String, DeviceProxy>();
			for (DeviceProxy deviceProxy : proxies) {
				final String addr = deviceProxy.addr;
				final int type = deviceProxy.type;
				if (map.containsKey(addr)) {
					map.get(addr).type |= type;
				} else {
					map.put(addr, deviceProxy);
				}
			}
			proxies.clear();
			for (String key : map.keySet()) {
				proxies.add(map.get(key));
			}
		}
	}
	
	/**
	 * 显示可连接的设备供用户选择连接(只用于多于一个设备时)
	 */
	private void showDeviceChooser(final Context context,
			final List<DeviceProxy> proxies2) {

		// The cast throws ClassCastException if context is not an Activity. Inside an
		// ActivityGroup the dialog is attached to the parent activity.
		RadioDialogBuilder builder = new RadioDialogBuilder(getRealActivity((Activity) context));
		builder.setCancelable(false);
		builder.setTitle("\u8bf7\u9009\u62e9\u8981\u8fde\u63a5\u7684\u8bbe\u5907");
		DeviceListAdapter adapter = new DeviceListAdapter(context);
		adapter.setItems(proxies2);
		// The clicked position indexes the same list given to the adapter, so items and proxies
		// line up.
		builder.setAdapter(adapter,(dialog,which)-> onDeviceChosen(proxies2, dialog, which)) ;
		builder.hideButtons();
		// The cancel button only closes the dialog; no device is connected.
		builder.setPositiveButton(R.string.cancel,(dialog,which)->dismissDialog(dialog, which));
		builder.show();
	}
	
	
	final void onDeviceChosen(final List<DeviceProxy> proxies2,
			DialogInterface dialog, int which) {
		// Like the single-device path, the chosen device is cached before connecting.
		DeviceProxy proxy = proxies2.get(which);
		MyServicesLoadMoreRunnable.getInstance().getDeviceCache().saveDevice(proxy);
		connectDevice(proxy);
	}
	
	static  void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	} 
	
    private Activity getRealActivity(Activity activity) {
		return activity.getParent() instanceof ActivityGroup ? activity.getParent() : activity;
	}
	
	/**
	 * 根据设备架构特征设置对应的监听器并连接设备
	 */
	private void connectDevice(DeviceProxy proxy) {
		Debugger.print("\u542f\u52a8\u8bbe\u5907\u670d\u52a1--------------------");
		IDataStrategy strategy;
		// BLE is used only when the device is BLE and the description's support is at least 2. A
		// BLE device with support 1 falls back to the classic service and the description's
		// classic strategy.
		if (BluetoothFormatter.isBle(proxy) 
				&& proxy.bean.support >= 2) {
			deviceService = new DeviceStrategy(context);
			strategy = getStrategy(proxy.bean.bleStrategy);
		} else {
			deviceService = new ClassicDeviceService(context);
			strategy = getStrategy(proxy.bean.strategy);
		}
		// With no strategy, the new connection object is created but never connected, and only
		// onError runs.
		if(strategy == null){
			onError("\u65e0\u6cd5\u83b7\u53d6\u6b63\u786e\u7684\u6570\u636e\u5904\u7406\u7b56\u7565");
		}else{
			try {
			    // A remote failure while passing user data is only logged, and the connection
			    // still goes ahead.
			    strategy.setUserData(UserData.from(app.getCurrentUser()));
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// All listeners are attached before connect so the connection's callbacks reach them.
			deviceService.setStrategy(strategy);
			selectedDevice = proxy.bean;
			deviceService.setOnConnectListener(this);
			deviceService.setPin(selectedDevice.pin);
			// The data listener's current value is handed over here, so setting a new one later
			// does not reach this connection.
			deviceService.setOnDataProcessedListener(dataListener);
			deviceService.setOnStrategyFinishListener(this);
			deviceService.connect(proxy);
		}
	}


	private IDataStrategy getStrategy(String strategy) {
		try {
			if (strategyProvider != null) {
				return strategyProvider.getStrategy(strategy);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void onConnectionFailed() {
		// Connection callbacks are forwarded to the connect listener only when one is set;
		// otherwise they are dropped.
		if(connectListener != null){
			connectListener.onConnectionFailed();
		}
	}
	@Override
	public void onDeviceConnected(BluetoothDevice device) {
		if(connectListener != null){
			connectListener.onDeviceConnected(device);
		}
	}
	@Override
	public void onDeviceBound(BluetoothDevice bdevice) {
		if(connectListener != null){
			connectListener.onDeviceBound(bdevice);
		}
	}

	@Override
	public void onStrategyFinish() {
		// Only devices that process data in real time announce completion on the default EventBus.
		if(selectedDevice != null
			&& selectedDevice.dataType == DataProcessType.REALTIME){
				EventBus.getDefault().post(new ProcessFinishedEvent());
		}
	}
	
	
	/**return {@linkplain DataProcessType#REALTIME} or {@linkplain DataProcessType#ONCE}*/
	public  DataProcessType getDataType(){
		// Before any device is chosen, ONCE is reported.
		return selectedDevice != null ? selectedDevice.dataType : DataProcessType.ONCE;
	}
	
	
	   public void setDataProcessedListener(OnDataProcessedListener dataListener) {
	        Debugger.print(getClass().getSimpleName() + ":setOnDataProcessedListener");
	        // Takes effect at the next connectDevice, unlike the connect and state listeners,
	        // which are read each time an event arrives.
	        this.dataListener = dataListener;
	    }
	      
	   public void setConnectListener(OnConnectListener connectListener) {
	        Debugger.print(getClass().getSimpleName()+ ":setOnConnectListener");
	        this.connectListener = connectListener;
	    }
	   
	   public void setStateChangeListener(OnServiceStateChangeListener stateListener) {
	        Debugger.print(getClass().getSimpleName() + ":setOnServiceStateChangeListener");
	        this.stateListener = stateListener;
	    }
}
