/*
 * Runnable that, each time it runs, hands the activity given to its constructor to
 * BabyPlanNoticeListActivity_.callSuperReload.
 */
package com.bm.ui.notification;

class BabyPlanNoticeListReloadRunnable implements Runnable {
	final BabyPlanNoticeListActivity_ activity;

	BabyPlanNoticeListReloadRunnable(BabyPlanNoticeListActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the main looper. It uses the static helper so hideEmptyView is not posted again.
	 */
	@Override
	public void run() {
		BabyPlanNoticeListActivity_.callSuperReload(activity);
	}
}
