/*
 * Shared, stateless filter predicate that lets a UniResult through only when
 * BillListPresenter.isSuccess returns true.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCheckFunc implements Func1 {

	private static final SuccessCheckFunc
			INSTANCE =
			new SuccessCheckFunc();

	private SuccessCheckFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return BillListPresenter.isSuccess((UniResult) arg);
	}
}
