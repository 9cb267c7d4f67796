/*
 * Filter in the pay chain that drops blank response strings before logging and parsing, via
 * WxPay.isNotBlank.
 */
package com.bm.e.wxpay;

import rx.functions.Func1;

final class NotEmptyFilter implements Func1 {
	private static final NotEmptyFilter INSTANCE = new NotEmptyFilter();

	private NotEmptyFilter() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object s) {
		return WxPay.isNotBlank((String)s);
	}
}
