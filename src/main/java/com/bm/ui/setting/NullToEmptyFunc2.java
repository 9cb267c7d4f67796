/*
 * Shared stateless Rx Func1 that passes its String argument through CommonUtils.nullToEmpty; any
 * other non-null type throws ClassCastException.
 */
package com.bm.ui.setting;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class NullToEmptyFunc2 implements Func1 {
	private static final NullToEmptyFunc2 INSTANCE;

	private NullToEmptyFunc2() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	static {
		INSTANCE = new NullToEmptyFunc2();
	}

	@Override
	public Object call(Object str) {
		return CommonUtils.nullToEmpty((String) str);
	}
}
