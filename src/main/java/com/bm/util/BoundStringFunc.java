/*
 * Rx function that binds one string and, on each call, hands it with the incoming string to
 * Util2.joinPath, returning that result.
 */
package com.bm.util;

import rx.functions.Func1;

final class BoundStringFunc implements Func1 {
	private final String value;

	private BoundStringFunc(
		final String value) {
		this.value = value;
	}

	public static Func1 of(String value) {
		return forValue(value);
	}

	private static Func1 forValue(String value) {
		return new BoundStringFunc(value);
	}

	@Override
	public Object call(final Object value) {
		return Util2.joinPath(this.value, (String)value);
	}
}
