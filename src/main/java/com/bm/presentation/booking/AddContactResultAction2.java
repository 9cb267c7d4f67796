/*
 * Success callback for the subscribe request sent by checkFriendAndAdd. It captures the doctor at
 * creation time, because call receives only the reply, and forwards both to onContactAdded after
 * casting the emitted item to UniResultSingleData; a null item reaches onContactAdded as null and
 * is reported as a failure.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;
import com.bm.presentation.model.IDoctorDetailModel;

import rx.functions.Action1;

final class AddContactResultAction2 implements Action1 {
    private final AddContactPresenter presenter;
    private final IDoctorDetailModel doctor;

    public static Action1 create(AddContactPresenter presenter, IDoctorDetailModel doctor) {
        return createInternal(presenter, doctor);
    }

    private AddContactResultAction2(AddContactPresenter presenter, IDoctorDetailModel doctor) {
        this.presenter = presenter;
        this.doctor = doctor;
    }

    private static Action1 createInternal(AddContactPresenter presenter, IDoctorDetailModel doctor) {
        return new AddContactResultAction2(presenter, doctor);
    }

    @Override
    public void call(Object o) {
        this.presenter.onContactAdded(this.doctor, (UniResultSingleData) o);
    }
}
