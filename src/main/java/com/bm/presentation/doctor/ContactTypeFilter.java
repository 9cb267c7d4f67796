/*
 * Singleton predicate for the doctor list stream: it casts each item to Contact2 and keeps it only
 * when DoctorListPresenter.isTypeThree returns true.
 */
package com.bm.presentation.doctor;

import com.bm.app.model.Contact2;

import rx.functions.Func1;

final class ContactTypeFilter implements Func1
{
	private static final ContactTypeFilter INSTANCE = new ContactTypeFilter();

	private ContactTypeFilter()
	{
	}

	public static Func1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Object call(Object object)
	{
		return DoctorListPresenter.isTypeThree((Contact2) object);
	}
}
