/*
 * Turns connectivity-change broadcasts into listener calls: onShow when there is no active network
 * or it is unavailable, and onHide when one is available. The listener is optional and is set
 * after construction, so broadcasts that arrive before setListener are only logged.
 */
package com.bm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bm.callback.LifecycleListener;
import com.bm.common.Debugger;

public class NetworkStateReceiver extends BroadcastReceiver {

	private Context context;
	private LifecycleListener listener;

	public NetworkStateReceiver(Context context){
		this.context = context;
	}

	public void setListener(LifecycleListener listener){
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)){
			// Uses the context kept from the constructor, not the one passed to onReceive.
			ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info == null || !info.isAvailable()) {
				// 当前没有可用网络
				Debugger.debug("Netword State", "没有可用网络");
				if(listener != null){
					listener.onShow();
				}
			} else {
				// 连接可用网络
				Debugger.debug("Netword State", "当前网络名称：" + info.getTypeName());
				if(listener != null){
					listener.onHide();
				}
			}


		}
	}

}
