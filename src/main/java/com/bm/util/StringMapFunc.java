/*
 * Shared stateless Rx function that casts each input to String and returns Util2.isNotHttpUrl for
 * it.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringMapFunc implements Func1 {
	private static final StringMapFunc INSTANCE = new StringMapFunc();

	private StringMapFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(final Object value) {
		return Util2.isNotHttpUrl((String)value);
	}
}
