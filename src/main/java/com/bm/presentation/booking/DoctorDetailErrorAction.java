/*
 * Rx error callback: it casts the emitted value to Throwable and passes it to the presenter's
 * showAddError, holding one presenter per instance.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class DoctorDetailErrorAction implements Action1 {
	private final DoctorAddPresenterB presenter;

	private DoctorDetailErrorAction(DoctorAddPresenterB presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(DoctorAddPresenterB presenter) {
		return new DoctorDetailErrorAction(presenter);
	}

	@Override
	public void call(Object throwable) {
		this.presenter.showAddError((Throwable) throwable);
	}
}
