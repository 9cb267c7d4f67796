/*
 * Click listener holding one BabyPlanNotificationActivity_; every click, whichever view it came
 * from, is passed to that activity's findRootView.
 */
package com.bm.ui.notification;

import android.view.View;

/**
 * Routes header clicks to the activity's findRootView, which switches on the view id.
 */
class BabyPlanNotificationClickListener implements View.OnClickListener {
	final BabyPlanNotificationActivity_ activity;

	BabyPlanNotificationClickListener(BabyPlanNotificationActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.findRootView(view);
	}
}
