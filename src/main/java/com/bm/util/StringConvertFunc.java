/*
 * Shared stateless Rx function that casts each input to String and returns Util2.isNotEmpty for
 * it.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringConvertFunc implements Func1 {
	private static final StringConvertFunc INSTANCE = new StringConvertFunc();

	private StringConvertFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(final Object value) {
		return Util2.isNotEmpty((String)value);
	}
}
