/*
 * Shared Rx error action that casts the emitted item to Throwable and prints its stack trace, and
 * does nothing more.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class DiagnosisErrorPrinter implements Action1 {

	private static final DiagnosisErrorPrinter
			INSTANCE =
			new DiagnosisErrorPrinter();

	private DiagnosisErrorPrinter() {
	}

	public static Action1 getInstance() {
		return INSTANCE;
	}

	@Override
	public void call(Object arg) {
		((Throwable) arg).printStackTrace();
	}
}
