/*
 * ThrowingSupplier whose call returns whatever userInfoActivity.removeHeadFragment returns and
 * lets any Throwable it raises pass straight to the caller. It holds the activity strongly, and
 * wrap and wrapCopy each create a fresh instance.
 */
package com.bm.ui.setting;

import com.bm.common.function.ThrowingSupplier;

final class RemoveHeadFragmentSupplier implements ThrowingSupplier {
	private final UserInfoActivity userInfoActivity;

	private RemoveHeadFragmentSupplier(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	private static ThrowingSupplier wrapCopy(UserInfoActivity userInfoActivity) {
		return new RemoveHeadFragmentSupplier(userInfoActivity);
	}

	public static ThrowingSupplier wrap(UserInfoActivity userInfoActivity) {
		return new RemoveHeadFragmentSupplier(userInfoActivity);
	}

	@Override
	public Object call() throws Throwable {
		return userInfoActivity.removeHeadFragment();
	}
}
