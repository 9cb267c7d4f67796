/*
 * Map step holding a Mapper; in loadDoctors, each emitted list of buffered Contact2 items is
 * converted whole into view models through mapList.
 */
package com.bm.presentation.doctor;

import com.bm.common.mapper.Mapper;

import java.util.List;

import rx.functions.Func1;

final class ModelMapper implements Func1
{
	private final Mapper converter;

	private ModelMapper(Mapper converter)
	{
		this.converter = converter;
	}

	public static Func1 of(Mapper converter)
	{
		return new ModelMapper(converter);
	}

	@Override
	public Object call(Object object)
	{
		return converter.mapList((List) object);
	}
}
