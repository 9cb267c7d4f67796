/*
 * Forwards every click to LoginActivity_'s findRootView, which dispatches by the clicked view's
 * id.
 */
package com.bm.ui.login;

import android.view.View;

class LoginClickListenerThree implements View.OnClickListener {

	final LoginActivity_ activity;

	LoginClickListenerThree(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.findRootView(v);
	}

}
