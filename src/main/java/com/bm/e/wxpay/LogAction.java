/*
 * Stateless step in the pay chain that prints each raw unified-order response string through
 * Debugger.
 */
package com.bm.e.wxpay;

import com.bm.common.Debugger;

import rx.functions.Action1;

final class LogAction implements Action1 {
	private static final LogAction INSTANCE = new LogAction();

	private LogAction() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object s) {
		Debugger.print((String)s);
	}
}
