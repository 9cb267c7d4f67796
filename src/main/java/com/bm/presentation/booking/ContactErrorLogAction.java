package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * Error subscriber for the subscribeDoctor2 request in DoctorDetailPresenter2.handleFriendCheck.
 * It shows the error message on the view through showAddError and does not write a log. A new
 * instance is made for each request.
 */
final class ContactErrorLogAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;

    private ContactErrorLogAction(DoctorDetailPresenter2 doctorDetailPresenter2) {
        presenter = doctorDetailPresenter2;
    }

    public static Action1 of(DoctorDetailPresenter2 doctorDetailPresenter2) {
        return create(doctorDetailPresenter2);
    }

    private static Action1 create(DoctorDetailPresenter2 doctorDetailPresenter2) {
        return new ContactErrorLogAction(doctorDetailPresenter2);
    }

    @Override
    public void call(Object throwable) {
        presenter.showAddError((Throwable) throwable);
    }
}
