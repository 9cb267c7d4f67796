/*
 * Passes each click on its view to findRootView of the activity it was built with.
 */
package com.bm.ui.baby;

import android.view.View;

class ClickListenerThree implements View.OnClickListener {

	final BabyNewsActivity_ activity;

	ClickListenerThree(BabyNewsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.findRootView(view);
	}
}
