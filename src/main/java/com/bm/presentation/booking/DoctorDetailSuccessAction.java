/*
 * Rx success callback that pairs a fixed detail model with each emitted result. The value is cast
 * to UniResultSingleData and passed to the presenter's onAddResult with the model captured at
 * creation.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;
import com.bm.presentation.model.IDoctorDetailModel;

import rx.functions.Action1;

final class DoctorDetailSuccessAction implements Action1 {
	private final DoctorAddPresenterB presenter;
	private final IDoctorDetailModel model;

	private DoctorDetailSuccessAction(DoctorAddPresenterB presenter, IDoctorDetailModel model) {
		this.presenter = presenter;
		this.model = model;
	}

	public static Action1 create(DoctorAddPresenterB presenter, IDoctorDetailModel model) {
		return new DoctorDetailSuccessAction(presenter, model);
	}

	@Override
	public void call(Object result) {
		// A ClassCastException is thrown here if the stream emits any other type.
		this.presenter.onAddResult(this.model, (UniResultSingleData) result);
	}
}
