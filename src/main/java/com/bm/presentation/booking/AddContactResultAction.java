/*
 * Ties the result of the add-contact request back to the doctor it was made for.
 * DoctorDetailPresenter2.handleFriendCheck creates one per request and subscribes it, and it
 * passes the stored doctor and the reply to handleAddResult.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;
import com.bm.presentation.model.IDoctorDetailModel;

import rx.functions.Action1;

final class AddContactResultAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;
    private final IDoctorDetailModel model;

    private AddContactResultAction(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel model) {
        presenter = doctorDetailPresenter2;
        this.model = model;
    }

    public static Action1 of(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel iDoctorDetailModel) {
        return create(doctorDetailPresenter2, iDoctorDetailModel);
    }

    private static Action1 create(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel iDoctorDetailModel) {
        return new AddContactResultAction(doctorDetailPresenter2, iDoctorDetailModel);
    }

    @Override
    public void call(Object uniResultSingleData) {
        // The cast assumes the stream emits UniResultSingleData. A null reply passes through, and
        // handleAddResult treats it as a failure.
        presenter.handleAddResult(model, (UniResultSingleData) uniResultSingleData);
    }
}
