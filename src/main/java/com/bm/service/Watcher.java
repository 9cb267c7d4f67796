/*
 * Singleton that loads the beautifulMami native library when the class initializes. It asks native
 * code to create a watcher process for a package and logs when that fails. isServiceRunning looks
 * for CommunicationService among the running services, using the context most recently passed to
 * getInstance.
 */
package com.bm.service;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.bm.common.Debugger;

import java.util.ArrayList;

public class Watcher {
	private static final String TAG = "Watcher";

	private static Context appContext;
	static {
		// If the library cannot be loaded, class initialization fails and getInstance cannot be
		// reached.
		System.loadLibrary("beautifulMami");
	}

	private String monitoredService = "com.bm.service.CommunicationService";

	private static final Watcher INSTANCE = new Watcher();

	private Watcher() {

	}

	/**
	 * Each call replaces the static context, so isServiceRunning uses the most recent caller's
	 * context.
	 */
	public static Watcher getInstance(Context context) {
		appContext = context;
		return INSTANCE;
	}

	public Watcher setMonitoredService(String monitoredService) {
		return this;
	}

	public void startWatcher(String packageName) {
		if (!createWatcher(packageName))
			Debugger.printLevel(TAG, "Watcher process create failed-----------", Log.INFO);

	}

	private boolean isServiceRunning() {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) appContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < serviceList.size(); i++) {
			if (monitoredService.equals(serviceList.get(i).service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	/**
	 * 连接WatchServer
	 */
	private native boolean connectToMonitor();

	private native boolean createWatcher(String packageName);

	private native int sendMsgToMonitor(String str);

}
