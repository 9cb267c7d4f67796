/*
 * Singleton map function returning a UniResult's data list; it dereferences the result, so it sits
 * after ValidResultFilter has removed nulls.
 */
package com.bm.presentation.doctor;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataExtractor implements Func1
{
	private static final ResultDataExtractor INSTANCE = new ResultDataExtractor();

	private ResultDataExtractor()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.extractList((UniResult) object);
	}
}
