/*
 * Shared, stateless mapper that turns a page number into a Page through BillListPresenter.toPage.
 */
package com.bm.presentation.order;

import rx.functions.Func1;

final class PageFromIndexFunc implements Func1 {

	private static final PageFromIndexFunc
			INSTANCE =
			new PageFromIndexFunc();

	private PageFromIndexFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return BillListPresenter.toPage((Integer) arg);
	}
}
