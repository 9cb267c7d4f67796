/*
 * Shared error handler for the pay chain's subscribe: casts the item to Throwable and prints its
 * stack trace.
 */
package com.bm.e.wxpay;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
	private static final ErrorAction INSTANCE = new ErrorAction();

	private ErrorAction() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object s) {
		((Throwable)s).printStackTrace();
	}
}
