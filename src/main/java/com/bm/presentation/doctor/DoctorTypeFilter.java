/*
 * Singleton predicate that casts each item to Contact2 and keeps it only when
 * DoctorListPresenter.isDoctorType finds the group equal to "doctor".
 */
package com.bm.presentation.doctor;

import com.bm.app.model.Contact2;

import rx.functions.Func1;

final class DoctorTypeFilter implements Func1
{
	private static final DoctorTypeFilter INSTANCE = new DoctorTypeFilter();

	private DoctorTypeFilter()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.isDoctorType((Contact2) object);
	}
}
