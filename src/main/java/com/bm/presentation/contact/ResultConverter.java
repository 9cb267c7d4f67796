/*
 * Rx Func1 for a map step: it casts each emitted item to UniResult and returns whatever the
 * captured UniResultMapper produces from it.
 */
package com.bm.presentation.contact;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultConverter implements Func1
{
	private final UniResultMapper converter;

	private ResultConverter(UniResultMapper converter)
	{
		this.converter = converter;
	}

	public static Func1 of(UniResultMapper converter)
	{
		return new ResultConverter(converter);
	}

	@Override
	public Object call(Object object)
	{
		return converter.map((UniResult) object);
	}
}
