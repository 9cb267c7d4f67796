/*
 * Map step that hands each emitted list to the captured presenter's sortContacts, which sorts it
 * in place and returns the same list.
 */
package com.bm.presentation.doctor;

import java.util.List;

import rx.functions.Func1;

final class ListSorter implements Func1
{
	private final DoctorListPresenter presenter;

	private ListSorter(DoctorListPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Func1 of(DoctorListPresenter presenter)
	{
		return new ListSorter(presenter);
	}

	@Override
	public Object call(Object object)
	{
		return presenter.sortContacts((List) object);
	}
}
