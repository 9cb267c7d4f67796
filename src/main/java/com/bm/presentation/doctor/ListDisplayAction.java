/*
 * Final subscriber of loadDoctors: each emitted List, already mapped and sorted, is passed to the
 * captured presenter's showDoctors for display.
 */
package com.bm.presentation.doctor;

import java.util.List;

import rx.functions.Action1;

final class ListDisplayAction implements Action1
{
	private final DoctorListPresenter presenter;

	private ListDisplayAction(DoctorListPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Action1 of(DoctorListPresenter presenter)
	{
		return new ListDisplayAction(presenter);
	}

	@Override
	public void call(Object object)
	{
		presenter.showDoctors((List) object);
	}
}
