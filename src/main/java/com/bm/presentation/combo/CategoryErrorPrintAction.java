/*
 * Shared Rx error callback that only prints the received Throwable's stack trace; nothing reaches
 * the view, so the user sees no error.
 */
package com.bm.presentation.combo;

import rx.functions.Action1;

final class CategoryErrorPrintAction implements Action1 {
	private static final CategoryErrorPrintAction instance = new CategoryErrorPrintAction();

	private CategoryErrorPrintAction() {
	}

	public static Action1 instance() {
		return instance;
	}

	@Override
	public void call(Object error) {
		((Throwable) error).printStackTrace();
	}
}
