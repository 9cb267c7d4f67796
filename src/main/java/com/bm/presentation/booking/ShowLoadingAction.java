/*
 * Action0 bound to a BookingPresenter that calls showLoading, setting the view's loading flag to
 * true; as the terminate hook it runs after success or error.
 */
package com.bm.presentation.booking;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {

    private final BookingPresenter presenter;

    private ShowLoadingAction(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.showLoading();
    }

    public static Action0 create(BookingPresenter presenter) {
        return new ShowLoadingAction(presenter);
    }
}
