/*
 * Forwards any click to MyServicesActivity_.onBackClick, so that back handler can be used as a
 * plain OnClickListener.
 */
package com.bm.ui.vip;

import android.view.View;

class MyServicesClickListener
implements View.OnClickListener
{

	private final MyServicesActivity_ activity;

	MyServicesClickListener(MyServicesActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.onBackClick(view);
	}
}
