/*
 * Adapts BillListPresenter.nextPageNumber to an Rx Func1. Each incoming Integer is paired with the
 * flag fixed at creation.
 */
package com.bm.presentation.order;

import rx.functions.Func1;

final class BooleanPageFunc implements Func1 {

	private final boolean flag;

	private BooleanPageFunc(boolean flag) {
		this.flag = flag;
	}

	public static Func1 create(boolean flag) {
		return new BooleanPageFunc(flag);
	}

	@Override
	public Object call(Object arg) {
		return BillListPresenter.nextPageNumber(this.flag, (Integer) arg);
	}
}
