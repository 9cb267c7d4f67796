/*
 * Bridges the add-contact response to DoctorAddPresenterA.onAddResult. It carries the doctor model
 * captured when the request was made, so the presenter knows which doctor the response belongs to.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;
import com.bm.presentation.model.IDoctorDetailModel;

import rx.functions.Action1;

final class AddContactResultAction3 implements Action1 {
    private final DoctorAddPresenterA presenter;
    private final IDoctorDetailModel model;

    private AddContactResultAction3(DoctorAddPresenterA presenter, IDoctorDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    public static Action1 create(DoctorAddPresenterA presenter, IDoctorDetailModel model) {
        return new AddContactResultAction3(presenter, model);
    }

    @Override
    public void call(Object response) {
        // RxJava delivers the item untyped, so it is cast to UniResultSingleData; any other
        // emitted type throws ClassCastException.
        this.presenter.onAddResult(this.model, (UniResultSingleData)response);
    }
}
