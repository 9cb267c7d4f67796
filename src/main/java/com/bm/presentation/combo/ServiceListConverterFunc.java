/*
 * Rx map function used by loadCategories: it casts the filtered data to List and replaces it with
 * the held Mapper's mapList result, converting every element in one call.
 */
package com.bm.presentation.combo;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ServiceListConverterFunc implements Func1 {
	private final Mapper mapper;

	private ServiceListConverterFunc(Mapper mapper) {
		this.mapper = mapper;
	}

	public static Func1 create(Mapper mapper) {
		return new ServiceListConverterFunc(mapper);
	}

	@Override
	public Object call(Object models) {
		return this.mapper.mapList((List) models);
	}
}
