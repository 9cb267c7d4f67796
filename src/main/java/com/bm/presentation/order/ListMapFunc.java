/*
 * Rx mapper that converts an emitted List in one call to the stored Mapper's mapList. A non-List
 * item throws ClassCastException.
 */
package com.bm.presentation.order;

import java.util.List;

import com.bm.common.mapper.Mapper;

import rx.functions.Func1;

final class ListMapFunc implements Func1 {

	private final Mapper mapper;

	private ListMapFunc(Mapper mapper) {
		this.mapper = mapper;
	}

	public static Func1 create(Mapper mapper) {
		return new ListMapFunc(mapper);
	}

	@Override
	public Object call(Object arg) {
		return this.mapper.mapList((List) arg);
	}
}
