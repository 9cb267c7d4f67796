/*
 * Carries one Android Intent in a public mutable field.
 */
package com.bm.data.entity.event;

import android.content.Intent;

public class WxHandleIntentEvent {

	
	public Intent intent ;
	
	public WxHandleIntentEvent(Intent intent) {
		this.intent = intent;
	}
	
	
}
