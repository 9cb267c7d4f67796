/*
 * Shared stateless Rx map function that unwraps a UniResult and emits its getData value, so later
 * steps see only the payload.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataExtractor2 implements Func1 {
	private static final ResultDataExtractor2 instance = new ResultDataExtractor2();

	private ResultDataExtractor2() {
	}

	public static Func1 instance() {
		return instance;
	}

	@Override
	public Object call(Object result) {
		return ((UniResult<?>) result).getData();
	}
}
