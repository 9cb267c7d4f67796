/*
 * Error callback of DoctorAddPresenterA.loadFriendPage. It hands the failure, cast to Throwable,
 * to showLoadError, which shows the error message on the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class PageErrorAction implements Action1 {
    private final DoctorAddPresenterA presenter;

    private PageErrorAction(DoctorAddPresenterA presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DoctorAddPresenterA presenter) {
        return new PageErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        this.presenter.showLoadError((Throwable)error);
    }
}
