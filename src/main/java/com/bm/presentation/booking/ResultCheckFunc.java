/*
 * Shared stateless Rx function: it casts each emitted value to UniResult and returns
 * DoctorAddPresenterB.isSuccess for it, and one instance is reused everywhere.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultCheckFunc implements Func1 {
	private static final ResultCheckFunc instance = new ResultCheckFunc();

	private ResultCheckFunc() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object codeEntity) {
		return DoctorAddPresenterB.isSuccess((UniResult) codeEntity);
	}
}
