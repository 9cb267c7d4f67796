/*
 * Shared stateless Rx Func1 that maps a String weight through UserInfoActivity.formatWeight; any
 * other non-null type throws ClassCastException.
 */
package com.bm.ui.setting;

import rx.functions.Func1;

final class FormatWeightFunc implements Func1 {
	private static final FormatWeightFunc INSTANCE;

	private FormatWeightFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new FormatWeightFunc();
	}

	@Override
	public Object call(Object weight) {
		return UserInfoActivity.formatWeight((String) weight);
	}
}
