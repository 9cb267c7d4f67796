/*
 * Runnable that, each time it runs, passes the activity given to its constructor to
 * BabyPlanNotificationActivity_.callSuperRefresh.
 */
package com.bm.ui.notification;

class BabyPlanNotificationRefreshRunnable implements Runnable {
	final BabyPlanNotificationActivity_ activity;

	BabyPlanNotificationRefreshRunnable(BabyPlanNotificationActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the main looper. It uses the static helper so refresh is not posted again.
	 */
	@Override
	public void run() {
		BabyPlanNotificationActivity_.callSuperRefresh(activity);
	}
}
