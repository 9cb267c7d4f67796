/*
 * Action0 bound to one ContactDoctorView; each call invokes refresh, and loadDoctors attaches it
 * with doOnTerminate so it runs after completion or error.
 */
package com.bm.presentation.doctor;

import com.bm.presentation.view.contactdoctor.ContactDoctorView;

import rx.functions.Action0;

final class ViewDismissAction implements Action0
{
	private final ContactDoctorView view;

	private ViewDismissAction(ContactDoctorView view)
	{
		this.view = view;
	}

	public static Action0 of(ContactDoctorView view)
	{
		return new ViewDismissAction(view);
	}

	@Override
	public void call()
	{
		view.refresh();
	}
}
