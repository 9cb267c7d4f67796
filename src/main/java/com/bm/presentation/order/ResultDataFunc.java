/*
 * Shared, stateless Rx mapper that extracts the data of a UniResult through
 * BillListPresenter.extractData.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataFunc implements Func1 {

	private static final ResultDataFunc
			INSTANCE =
			new ResultDataFunc();

	private ResultDataFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return BillListPresenter.extractData((UniResult) arg);
	}
}
