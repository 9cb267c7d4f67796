/*
 * Captures an activity and a title when built, then passes both to the static
 * NotificationSetupActivity_.setNotificationTitle when run.
 */
package com.bm.ui.notification;

class NotificationSetupLoadTask implements Runnable {
	final NotificationSetupActivity_ activity;
	NotificationSetupLoadTask(NotificationSetupActivity_ activity,
                                      String title) {
		this.activity = activity;
		this.title = title;
	}

	final String title;

	@Override
	public void run() {
		NotificationSetupActivity_.setNotificationTitle(activity, title);
	}
}
