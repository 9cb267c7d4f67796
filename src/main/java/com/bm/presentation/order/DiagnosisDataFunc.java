/*
 * Shared, stateless Rx mapper that returns the data field of a UniResult as a List, through
 * DiagnosisPresenter.extractData.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DiagnosisDataFunc implements Func1 {

	private static final DiagnosisDataFunc
			INSTANCE =
			new DiagnosisDataFunc();

	private DiagnosisDataFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return DiagnosisPresenter.extractData((UniResult) arg);
	}
}
