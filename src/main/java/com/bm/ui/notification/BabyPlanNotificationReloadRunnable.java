/*
 * Runnable that, each time it runs, hands the activity given to its constructor to
 * BabyPlanNotificationActivity_.callSuperReload.
 */
package com.bm.ui.notification;

class BabyPlanNotificationReloadRunnable implements Runnable {
	final BabyPlanNotificationActivity_ activity;

	BabyPlanNotificationReloadRunnable(BabyPlanNotificationActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the main looper. It uses the static helper so hideEmptyView is not posted again.
	 */
	@Override
	public void run() {
		BabyPlanNotificationActivity_.callSuperReload(activity);
	}
}
