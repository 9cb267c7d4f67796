/*
 * Adapts an RxJava error callback to DoctorDetailPresenter2. The received object is cast to
 * Throwable and passed to the presenter's showError, so the presenter decides how failures appear.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;


    private ErrorAction(DoctorDetailPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(DoctorDetailPresenter2 presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        presenter.showError(e);
    }

}
