/*
 * Singleton predicate that drops null lists via DoctorListPresenter.isListPresent, so the flatMap
 * that follows only receives real lists.
 */
package com.bm.presentation.doctor;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1
{
	private static final NonNullListFilter INSTANCE = new NonNullListFilter();

	private NonNullListFilter()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.isListPresent((List) object);
	}
}
