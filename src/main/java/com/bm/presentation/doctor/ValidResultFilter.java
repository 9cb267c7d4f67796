/*
 * Singleton predicate that keeps a UniResult only when it is non-null with code 601, as decided by
 * DoctorListPresenter.isValidResult.
 */
package com.bm.presentation.doctor;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ValidResultFilter implements Func1
{
	private static final ValidResultFilter INSTANCE = new ValidResultFilter();

	private ValidResultFilter()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.isValidResult((UniResult) object);
	}
}
