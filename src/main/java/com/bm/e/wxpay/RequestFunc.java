/*
 * Map step that posts the unified-order XML through WxPay.postRequest; a thrown failure ends the
 * chain in ErrorAction.
 */
package com.bm.e.wxpay;

import rx.functions.Func1;

final class RequestFunc implements Func1 {
	private static final RequestFunc INSTANCE = new RequestFunc();

	private RequestFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object s) {
		return WxPay.postRequest((String)s);
	}
}
