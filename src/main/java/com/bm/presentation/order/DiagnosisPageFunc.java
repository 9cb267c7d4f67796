/*
 * Shared, stateless mapper that turns a page number into a Page of size 10 through
 * DiagnosisPresenter.createPage.
 */
package com.bm.presentation.order;

import rx.functions.Func1;

final class DiagnosisPageFunc implements Func1 {

	private static final DiagnosisPageFunc
			INSTANCE =
			new DiagnosisPageFunc();

	private DiagnosisPageFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return DiagnosisPresenter.createPage((Integer) arg);
	}
}
