/*
 * Forwards every click to findRootView on the UserInfoActivity_ it was built with.
 */
package com.bm.ui.setting;

import android.view.View;

class RootViewClickListener6 implements View.OnClickListener {
	final UserInfoActivity_ activity;

	RootViewClickListener6(UserInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findRootView(v);
	}
}
