package com.bm.ui.setting;

import android.transition.Transition;

import com.bm.ui.util.SimpleTransitionListener;

class UserInfoTransitionListener extends SimpleTransitionListener {
	final UserInfoActivity userInfoActivity;

	UserInfoTransitionListener(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	/**
	 * The activity's items are shown only after the framework transition has ended.
	 */
	@Override
	public void onTransitionEnd(Transition transition) {
		userInfoActivity.transitionHelper.setItemsVisibility(true);
	}
}
