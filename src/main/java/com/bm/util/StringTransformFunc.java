/*
 * Shared stateless Rx function that casts each input to String and returns Util2.normalizeSlashes
 * for it.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringTransformFunc implements Func1 {
	private static final StringTransformFunc INSTANCE = new StringTransformFunc();

	private StringTransformFunc() {
	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(Object value) {
		return Util2.normalizeSlashes((String)value);
	}
}
