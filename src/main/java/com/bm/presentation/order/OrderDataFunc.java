/*
 * Shared, stateless Rx mapper that returns a UniResult's data field cast to List, through
 * OrderPresenter.extractData.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class OrderDataFunc implements Func1 {

	private static final OrderDataFunc
			INSTANCE =
			new OrderDataFunc();

	private OrderDataFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return OrderPresenter.extractData((UniResult) arg);
	}
}
