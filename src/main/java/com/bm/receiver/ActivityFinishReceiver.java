/*
 * Finishes the activity it was built with when a broadcast arrives whose action equals the one
 * given at construction; any other action is ignored.
 */
package com.bm.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityFinishReceiver extends BroadcastReceiver {

	private Activity activity;
	private String expectedAction;

	public ActivityFinishReceiver(Activity activity, String expectedAction){
		this.activity = activity;
		this.expectedAction = expectedAction;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A broadcast with no action fails this match and leaves the activity open.
		if(this.expectedAction.equals(action)){
			activity.finish();
		}
	}

}
