/*
 * Singleton predicate used by deleteContact that passes a UniResult only when it is non-null, via
 * DoctorListPresenter.isNotNullResult.
 */
package com.bm.presentation.doctor;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NonNullResultFilter implements Func1
{
	private static final NonNullResultFilter INSTANCE = new NonNullResultFilter();

	private NonNullResultFilter()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.isNotNullResult((UniResult) object);
	}
}
