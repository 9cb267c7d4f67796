/*
 * Deferred call that captures two strings and, only when call runs, passes them in order to
 * Util2.yearsBetween; its result is returned and anything it throws goes to the caller.
 */
package com.bm.util;

import com.bm.common.function.ThrowingSupplier;

final class PairValueSupplier implements ThrowingSupplier {
	private final String first;
	private final String second;

	private PairValueSupplier(
		final String first,
		final String second) {
		this.first = first;
		this.second = second;
	}

	public static ThrowingSupplier of(String first, String second) {
		return createPair(first, second);
	}

	private static ThrowingSupplier createPair(String first, String second) {
		return new PairValueSupplier(first, second);
	}

	@Override
	public Object call() throws Throwable {
		return Util2.yearsBetween(this.first, this.second);
	}
}
