/*
 * Forwards every click on its view to findRootView of the activity given at construction.
 */
package com.bm.ui.baby;

import android.view.View;

class ClickListenerTwo implements View.OnClickListener {

	final BabyNewsActivity_ activity;

	ClickListenerTwo(BabyNewsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.findRootView(view);
	}
}
