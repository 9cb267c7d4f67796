/*
 * Shared stateless Rx error callback that casts the value to Throwable and prints its stack trace,
 * giving no feedback to the view.
 */
package com.bm.presentation.combo;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {
	private static final ErrorPrintAction instance = new ErrorPrintAction();

	private ErrorPrintAction() {
	}

	public static Action1 instance() {
		return instance;
	}

	@Override
	public void call(Object error) {
		((Throwable) error).printStackTrace();
	}
}
