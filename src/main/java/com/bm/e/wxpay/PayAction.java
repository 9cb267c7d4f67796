/*
 * Last subscriber of the pay chain: keeps the WxPay it was created for and passes each accepted
 * response map to its sendRequest.
 */
package com.bm.e.wxpay;

import java.util.Map;

import rx.functions.Action1;

final class PayAction implements Action1 {
	private final WxPay pay;

	private PayAction(WxPay pay) {
		this.pay = pay;
	}

	public static Action1 create(WxPay pay) {
		return createPrivate(pay);
	}

	@Override
	public void call(Object s) {
		pay.sendRequest((Map)s);
	}

	private static Action1 createPrivate(WxPay pay) {
		return new PayAction(pay);
	}
}
