/*
 * Stateless Rx function shared by all callers through one instance; it returns what
 * DoctorAddPresenterB.isListPresent reports for the emitted list.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class ListMapFunc implements Func1 {
	private static final ListMapFunc instance = new ListMapFunc();

	private ListMapFunc() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object items) {
		return DoctorAddPresenterB.isListPresent((List) items);
	}
}
