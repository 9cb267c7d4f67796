/*
 * Keeps the activity it was built with and hands it each clicked view unchanged, so one instance
 * can serve several views.
 */
package com.bm.ui.notification;

import android.view.View;

/**
 * Routes header clicks to the activity's findRootView, which switches on the view id.
 */
class BabyPlanNoticeDetailClickListener implements View.OnClickListener {
	final BabyPlanNoticeDetailActivity_ activity;

	BabyPlanNoticeDetailClickListener(BabyPlanNoticeDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.findRootView(view);
	}
}
