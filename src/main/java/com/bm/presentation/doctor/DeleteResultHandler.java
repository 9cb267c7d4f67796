/*
 * Success callback for a contact deletion: it captures the presenter, the deleted model and its
 * list position when the request is built, then forwards them with the arriving UniResult to
 * handleDeleteResult.
 */
package com.bm.presentation.doctor;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IContactDoctorModel;

import rx.functions.Action1;

final class DeleteResultHandler implements Action1
{
	private final DoctorListPresenter presenter;
	private final IContactDoctorModel model;
	/**
	 * Index in the displayed list, passed back unchanged to selectDoctor on success.
	 */
	private final int position;

	private DeleteResultHandler(DoctorListPresenter presenter, IContactDoctorModel model, int position)
	{
		this.presenter = presenter;
		this.model = model;
		this.position = position;
	}

	public static Action1 of(DoctorListPresenter presenter, IContactDoctorModel model, int position)
	{
		return new DeleteResultHandler(presenter, model, position);
	}

	@Override
	public void call(Object object)
	{
		presenter.handleDeleteResult(model, position, (UniResult) object);
	}
}
