/*
 * Shared stateless Rx map function that turns an emitted Integer into whatever
 * DoctorAddPresenterB.toPage builds from it.
 */
package com.bm.presentation.booking;

import rx.functions.Func1;

final class ResultIdMapper implements Func1 {
	private static final ResultIdMapper instance = new ResultIdMapper();

	private ResultIdMapper() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object page) {
		return DoctorAddPresenterB.toPage((Integer) page);
	}
}
