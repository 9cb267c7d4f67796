/*
 * Rx mapper that feeds each Integer, with the flag fixed at creation, to
 * OrderPresenter.nextPageNumber to choose the page to request.
 */
package com.bm.presentation.order;

import rx.functions.Func1;

final class OrderPageParamFunc implements Func1 {

	private final boolean flag;

	private OrderPageParamFunc(boolean flag) {
		this.flag = flag;
	}

	public static Func1 create(boolean flag) {
		return new OrderPageParamFunc(flag);
	}

	@Override
	public Object call(Object arg) {
		return OrderPresenter.nextPageNumber(this.flag, (Integer) arg);
	}
}
