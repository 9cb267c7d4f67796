/*
 * Shared stateless Rx Func1 that passes its String argument through CommonUtils.nullToEmpty; any
 * other non-null type throws ClassCastException.
 */
package com.bm.ui.setting;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class NullToEmptyFunc implements Func1 {
	private static final NullToEmptyFunc INSTANCE;

	private NullToEmptyFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new NullToEmptyFunc();
	}

	@Override
	public Object call(Object str) {
		return CommonUtils.nullToEmpty((String) str);
	}
}
