/*
 * Action0 bound to one ContactDoctorView; each call invokes refresh2, and deleteContact attaches
 * it with doOnTerminate so it runs on completion or error.
 */
package com.bm.presentation.doctor;

import com.bm.presentation.view.contactdoctor.ContactDoctorView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0
{
	private final ContactDoctorView view;

	private HideLoadingAction(ContactDoctorView view)
	{
		this.view = view;
	}

	public static Action0 of(ContactDoctorView view)
	{
		return new HideLoadingAction(view);
	}

	@Override
	public void call()
	{
		view.refresh2();
	}
}
