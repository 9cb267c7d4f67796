/*
 * Shared stateless Rx function that casts each input to String and returns Util2.decodeUtf8Trimmed
 * for it.
 */
package com.bm.util;

import rx.functions.Func1;

final class StringLookupFunc implements Func1 {
	private static final StringLookupFunc INSTANCE = new StringLookupFunc();

	private StringLookupFunc() {

	}

	public static Func1 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object call(final Object value) {
		return Util2.decodeUtf8Trimmed((String)value);
	}
}
