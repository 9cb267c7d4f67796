/*
 * Runnable that, each time it runs, passes the activity given to its constructor to
 * BabyPlanNoticeListActivity_.callSuperRefresh.
 */
package com.bm.ui.notification;

class BabyPlanNoticeListRefreshRunnable implements Runnable {
	final BabyPlanNoticeListActivity_ activity;

	BabyPlanNoticeListRefreshRunnable(BabyPlanNoticeListActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the main looper. It uses the static helper so refresh is not posted again.
	 */
	@Override
	public void run() {
		BabyPlanNoticeListActivity_.callSuperRefresh(activity);
	}
}
