package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * Error subscriber for the existing-contact lookup in DoctorDetailPresenter2.addContact. It
 * forwards the Throwable to showCheckError, which shows its message on the view. A new instance is
 * made for each addContact call.
 */
final class ContactErrorAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;

    private ContactErrorAction(DoctorDetailPresenter2 doctorDetailPresenter2) {
        presenter = doctorDetailPresenter2;
    }

    public static Action1 of(DoctorDetailPresenter2 doctorDetailPresenter2) {
        return create(doctorDetailPresenter2);
    }

    private static Action1 create(DoctorDetailPresenter2 doctorDetailPresenter2) {
        return new ContactErrorAction(doctorDetailPresenter2);
    }

    @Override
    public void call(Object o) {
        presenter.showCheckError((Throwable) o);
    }
}
