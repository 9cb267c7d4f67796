/*
 * Rx error callback: it casts the emitted value to Throwable and forwards it to showLoadError, the
 * load-side path next to the add-error one.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class ErrorShowAction implements Action1 {
	private final DoctorAddPresenterB presenter;

	private ErrorShowAction(DoctorAddPresenterB presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(DoctorAddPresenterB presenter) {
		return new ErrorShowAction(presenter);
	}

	@Override
	public void call(Object throwable) {
		this.presenter.showLoadError((Throwable) throwable);
	}
}
