/*
 * Shared Rx error action that casts the emitted item to Throwable and prints its stack trace, and
 * does nothing more.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class StackTracePrinterAlt implements Action1 {

	private static final StackTracePrinterAlt
			INSTANCE =
			new StackTracePrinterAlt();

	private StackTracePrinterAlt() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object arg) {
		((Throwable) arg).printStackTrace();
	}
}
