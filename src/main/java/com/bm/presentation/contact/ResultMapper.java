/*
 * Stateless singleton Func1 that casts each item to UniResult and returns the Boolean from
 * DeviceListPresenter.isNotNull for it.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultMapper implements Func1
{
	private static final ResultMapper INSTANCE = new ResultMapper();

	private ResultMapper()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DeviceListPresenter.isNotNull((UniResult) object);
	}
}
