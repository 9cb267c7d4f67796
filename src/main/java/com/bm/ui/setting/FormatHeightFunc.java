/*
 * Shared stateless Rx Func1 that maps a String height through UserInfoActivity.formatHeight; any
 * other non-null type throws ClassCastException.
 */
package com.bm.ui.setting;

import rx.functions.Func1;

final class FormatHeightFunc implements Func1 {
	private static final FormatHeightFunc INSTANCE;

	private FormatHeightFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new FormatHeightFunc();
	}

	@Override
	public Object call(Object height) {
		return UserInfoActivity.formatHeight((String) height);
	}
}
