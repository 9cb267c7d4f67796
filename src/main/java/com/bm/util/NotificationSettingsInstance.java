/*
 * Lazily creates one process-wide settings object, suspending the current view-change notifier
 * while it is built and putting the previous notifier back afterwards.
 */
package com.bm.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NotificationSettingsInstance extends NotificationSettings {
	
	private Context context;
	private static NotificationSettingsInstance instance;
	
	private NotificationSettingsInstance(Context context) {
		super();
		this.context = context;
	}
	
	public static NotificationSettingsInstance getInstance(Context context) {
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			// Only the application context is kept, so the instance holds no reference to the
			// calling Activity.
			instance = new NotificationSettingsInstance(context.getApplicationContext());
			instance.init();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}
	private void init() {
	}
}
