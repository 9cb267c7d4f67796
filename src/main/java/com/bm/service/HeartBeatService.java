/*
 * Sticky service that sends a heartbeat request from its own thread every 540000 ms (9 minutes)
 * while payload holds a non-blank uid, ignoring both results and errors. setPayload sets the
 * shared static uid. onDestroy clears the uid and lowers running, and the loop sees the change
 * after its current sleep ends.
 */
package com.bm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bm.app.api.UserApi;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.repository.UserRepository;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

import rx.functions.Actions;

@EService
public class HeartBeatService extends Service {
	public final static int HEARTBEAT_INTERVAL_MS = 540000;
	@Bean(UserRepository.class)
	protected UserApi apiService;
	private Thread thread;
	public static String payload = null;
	private  boolean running = true;

	public static void setPayload(String uid) {
		payload = uid;
	}



	@Override
	public void onCreate() {
		Debugger.print("HeartBeatService---------onCreate-----------");
		super.onCreate();
		// Interrupts any earlier loop thread before replacing it with a new one.
		if (thread != null) {
			try {
				thread.interrupt();
			} catch (Exception e) {

			}
			thread = null;
		}
		running = true;
		thread = new Thread(new HeartBeatRunnable());
		thread.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		payload = null;
		running = false;
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	class HeartBeatRunnable implements Runnable {
		@Override
		public void run() {
			while (running && !Thread.interrupted()) {
				Debugger.print("HeartBeatService----start");
				if(!CommonUtils.isBlank(payload)) {
					apiService
							.heartBeat(payload)
							.subscribe(
									Actions.empty(),
									Actions.empty());
				}

				Debugger.print("HeartBeatService----end");

				try {
					Debugger.print("HeartBeatService----sleep");
					// An interrupt during this sleep is caught below, which clears the interrupted
					// status, so the loop keeps going while running is true.
					Thread.sleep(HEARTBEAT_INTERVAL_MS);
				} catch (Exception e) {

				}
			}
		}
	}

}
