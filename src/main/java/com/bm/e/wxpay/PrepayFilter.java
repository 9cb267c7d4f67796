/*
 * Filter bound to a WxPay that keeps a parsed response only if isPrepaySuccess accepts it.
 * Rejected maps never reach PayAction.
 */
package com.bm.e.wxpay;

import java.util.Map;

import rx.functions.Func1;

final class PrepayFilter implements Func1 {
	private final WxPay wxPay;

	private PrepayFilter(WxPay wxPay) {
		this.wxPay = wxPay;
	}

	public static Func1 create(WxPay wxPay) {
		return createPrivate(wxPay);
	}

	@Override
	public Object call(Object s) {
		return wxPay.isPrepaySuccess((Map)s);
	}

	private static Func1 createPrivate(WxPay wxPay) {
		return new PrepayFilter(wxPay);
	}

}
