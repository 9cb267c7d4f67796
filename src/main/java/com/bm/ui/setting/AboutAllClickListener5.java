/*
 * Forwards every click on the views it is attached to straight to the activity's onClick.
 */
package com.bm.ui.setting;

import android.view.View;

class AboutAllClickListener5 implements View.OnClickListener {
	final AboutAllActivity_ activity;

	AboutAllClickListener5(AboutAllActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
