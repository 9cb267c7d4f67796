/*
 * Keeps three observable on/off switches that mirror shared preference keys. Each starts as true;
 * when a preferences change event reaches this listener, the matching property is set from the
 * stored value, so anything bound to it sees the change.
 */
package com.bm.util;

import android.content.SharedPreferences;

import com.ogaclejapan.rx.binding.RxProperty;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class NotificationSettings implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	private RxProperty<Boolean> newMessageNotification = RxProperty.of(true);
	private RxProperty<Boolean> pushNotification = RxProperty.of(true);
	private RxProperty<Boolean> notification = RxProperty.of(true);

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Keys other than these three are ignored; a missing or removed key reads as true, the
		// same as the starting value.
		if ("new_message_notification".equals(key)) {
			newMessageNotification.set(prefs.getBoolean(key, true));
		} else if ("push_notification".equals(key)) {
			pushNotification.set(prefs.getBoolean(key, true));
		} else if ("notification".equals(key)) {
			notification.set(prefs.getBoolean(key, true));
		}
	}

	public RxProperty<Boolean> getNewMessageNotification() {
		return newMessageNotification;
	}

	public RxProperty<Boolean> getPushNotification() {
		return pushNotification;
	}

	public RxProperty<Boolean> getNotification() {
		return notification;
	}
	
	
}
