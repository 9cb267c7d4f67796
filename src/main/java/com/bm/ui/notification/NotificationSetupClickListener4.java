/*
 * Relays a click to NotificationSetupActivity_.findRootView on the captured activity, passing the
 * clicked view through unchanged.
 */
package com.bm.ui.notification;

import android.view.View;

class NotificationSetupClickListener4
        implements android.view.View.OnClickListener {
	final NotificationSetupActivity_ activity;

	NotificationSetupClickListener4(NotificationSetupActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.findRootView(arg0);
	}
}
