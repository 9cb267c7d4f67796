/*
 * Func6 adapter that casts its six arguments to String and forwards them in order, command name
 * first and gender last, to userInfoActivity.validateProfile, returning its result. Any
 * non-String, non-null argument throws ClassCastException.
 */
package com.bm.ui.setting;

import rx.functions.Func6;

final class ValidateProfileFunc implements Func6 {
	private final UserInfoActivity userInfoActivity;

	private ValidateProfileFunc(UserInfoActivity userInfoActivity) {
		this.userInfoActivity = userInfoActivity;
	}

	private static Func6 wrapCopy(UserInfoActivity userInfoActivity) {
		return new ValidateProfileFunc(userInfoActivity);
	}

	public static Func6 wrap(UserInfoActivity userInfoActivity) {
		return new ValidateProfileFunc(userInfoActivity);
	}

	@Override
	public Object call(Object cmdName,
			Object nickname,
			Object height,
			Object weight,
			Object birth,
			Object gender) {
		return userInfoActivity.validateProfile((String) cmdName, 
				(String) nickname, 
				(String) height, 
				(String) weight, 
				(String) birth, 
				(String) gender);
	}
}
