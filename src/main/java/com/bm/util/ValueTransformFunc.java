/*
 * Shared stateless Rx function that casts each input to String and returns Util2.padToTwoDigits
 * for it.
 */
package com.bm.util;

import rx.functions.Func1;

final class ValueTransformFunc implements Func1 {
	private static final ValueTransformFunc INSTANCE = new ValueTransformFunc();

	private ValueTransformFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(final Object value) {
		return Util2.padToTwoDigits((String)value);
	}
}
