package com.bm.ui.setting;

import android.view.View;

/**
 * Sends clicks to UserInfoActivity.onGuideDismissed. It holds the activity strongly for as long as
 * the listener is referenced.
 */
final class FindRootViewClickListener implements View.OnClickListener {
	private final UserInfoActivity userInfoActivity;

	private FindRootViewClickListener(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	private static View.OnClickListener wrapCopy(UserInfoActivity userInfoActivity) {
		return new FindRootViewClickListener(userInfoActivity);
	}

	public static View.OnClickListener wrap(UserInfoActivity userInfoActivity) {
		return new FindRootViewClickListener(userInfoActivity);
	}

	@Override
	public void onClick(View v) {
		userInfoActivity.onGuideDismissed(v);
	}
}
