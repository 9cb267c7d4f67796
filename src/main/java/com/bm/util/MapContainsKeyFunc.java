/*
 * Rx predicate bound to one map: each call casts the input to String and returns whether the map
 * has it as a key.
 */
package com.bm.util;

import java.util.Map;

import rx.functions.Func1;

final class MapContainsKeyFunc implements Func1 {
	private final Map map;

	private MapContainsKeyFunc(
		final Map map) {
		this.map = map;
	}

	public static Func1 of(Map map) {
		return forMap(map);
	}

	private static Func1 forMap(Map map) {
		return new MapContainsKeyFunc(map);
	}

	@Override
	public Object call(final Object value) {
		return map.containsKey((String)value);
	}
}
