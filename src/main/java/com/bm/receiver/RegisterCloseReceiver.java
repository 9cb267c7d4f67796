/*
 * Finishes the activity passed to its constructor when it receives the fixed register-close
 * action; every other action leaves the activity running.
 */
package com.bm.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RegisterCloseReceiver extends BroadcastReceiver {

	private Activity activity;

	public RegisterCloseReceiver(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if("com.mb.action.register.close".equals(action)){
			activity.finish();
		}
	}

}
