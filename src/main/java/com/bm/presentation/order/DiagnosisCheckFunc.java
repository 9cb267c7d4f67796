/*
 * Shared, stateless filter predicate that lets a UniResult through only when
 * DiagnosisPresenter.isSuccess accepts it, so null results are dropped as well.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DiagnosisCheckFunc implements Func1 {

	private static final DiagnosisCheckFunc
			INSTANCE =
			new DiagnosisCheckFunc();

	private DiagnosisCheckFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object arg) {
		return DiagnosisPresenter.isSuccess((UniResult) arg);
	}
}
