/*
 * Shared, stateless mapper that wraps a page number into a Page of 10 items through
 * OrderPresenter.createPage.
 */
package com.bm.presentation.order;

import rx.functions.Func1;

final class OrderPageFromIndexFunc implements Func1 {

	private static final OrderPageFromIndexFunc
			INSTANCE =
			new OrderPageFromIndexFunc();

	private OrderPageFromIndexFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return OrderPresenter.createPage((Integer) arg);
	}
}
