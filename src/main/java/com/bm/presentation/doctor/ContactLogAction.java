/*
 * Singleton action that casts each item to Contact2 and hands it to
 * DoctorListPresenter.logContact; loadDoctors uses it in doOnNext, so items pass through
 * unchanged.
 */
package com.bm.presentation.doctor;

import com.bm.app.model.Contact2;

import rx.functions.Action1;

final class ContactLogAction implements Action1
{
	private static final ContactLogAction INSTANCE = new ContactLogAction();

	private ContactLogAction()
	{
	}

	public static Action1 getInstance()
	{
		return INSTANCE;
	}

	@Override
	public void call(Object object)
	{
		DoctorListPresenter.logContact((Contact2) object);
	}
}
