/*
 * Shared stateless Rx function that casts each input to String and returns Util2.isNotHttpsUrl for
 * it.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringFilterFunc implements Func1 {
	private static final StringFilterFunc INSTANCE = new StringFilterFunc();

	private StringFilterFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(final Object value) {
		return Util2.isNotHttpsUrl((String)value);
	}
}
