/*
 * Rx function that binds one string and, on each call, casts the input to Throwable and returns
 * Util2.messageOf for the bound string and that throwable.
 */
package com.bm.util;

import rx.functions.Func1;

final class ThrowableHandlerFunc implements Func1 {
	private final String value;

	private ThrowableHandlerFunc(
		final String value) {
		this.value = value;
	}

	public static Func1 of(String value) {
		return forValue(value);
	}

	private static Func1 forValue(String value) {
		return new ThrowableHandlerFunc(value);
	}

	@Override
	public Object call(final Object value) {
		return Util2.messageOf(this.value, (Throwable)value);
	}
}
