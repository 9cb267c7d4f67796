/*
 * Forwards every click on its view to findRootView of the activity given at construction.
 */
package com.bm.ui.baby;

import android.view.View;

class ClickListenerFour implements View.OnClickListener {

	final BabyNewsActivity_ activity;

	ClickListenerFour(BabyNewsActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.findRootView(view);
	}

}
