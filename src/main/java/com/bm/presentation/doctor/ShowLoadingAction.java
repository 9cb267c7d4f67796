/*
 * Action0 bound to one ContactDoctorView; each call invokes callDoctor, and deleteContact runs it
 * through doOnSubscribe when the deletion stream is subscribed.
 */
package com.bm.presentation.doctor;

import com.bm.presentation.view.contactdoctor.ContactDoctorView;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0
{
	private final ContactDoctorView view;

	private ShowLoadingAction(ContactDoctorView view)
	{
		this.view = view;
	}

	public static Action0 of(ContactDoctorView view)
	{
		return new ShowLoadingAction(view);
	}

	@Override
	public void call()
	{
		view.callDoctor();
	}
}
