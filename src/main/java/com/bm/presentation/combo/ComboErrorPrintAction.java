/*
 * Shared Rx error callback used by loadComboServices: it casts the value to Throwable and prints
 * its stack trace without notifying the view.
 */
package com.bm.presentation.combo;

import rx.functions.Action1;

final class ComboErrorPrintAction implements Action1 {
	private static final ComboErrorPrintAction instance = new ComboErrorPrintAction();

	private ComboErrorPrintAction() {
	}

	public static Action1 instance() {
		return instance;
	}

	@Override
	public void call(Object throwable) {
		((Throwable) throwable).printStackTrace();
	}
}
