/*
 * Finishes the activity passed to its constructor when it receives the fixed diagnosis-close
 * action; every other action leaves the activity running.
 */
package com.bm.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DiagnosisCloseReceiver extends BroadcastReceiver {

	private Activity activity;

	public DiagnosisCloseReceiver(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if("com.mb.action.diagnosis.close".equals(action)){
			activity.finish();
		}
	}

}
