/*
 * Shared, stateless filter predicate that keeps a UniResult only when OrderPresenter.isSuccess
 * returns true, so null results are dropped too.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class OrderCheckFunc implements Func1 {

	private static final OrderCheckFunc
			INSTANCE =
			new OrderCheckFunc();

	private OrderCheckFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return OrderPresenter.isSuccess((UniResult) arg);
	}
}
