/*
 * Rx function bound to one map: each call casts the input to String and returns the map's value
 * for that key.
 */
package com.bm.util;

import java.util.Map;

import rx.functions.Func1;

final class MapGetFunc implements Func1 {
	private final Map map;

	private MapGetFunc(
		final Map map) {
		this.map = map;
	}

	public static Func1 of(Map map) {
		return forMap(map);
	}

	private static Func1 forMap(Map map) {
		return new MapGetFunc(map);
	}

	@Override
	public Object call(final Object value) {
		return map.get((String)value);
	}
}
