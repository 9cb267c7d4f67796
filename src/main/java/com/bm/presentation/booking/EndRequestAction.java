/*
 * Adapts DoctorDetailPresenter.endRequest to an RxJava Action0 for doOnTerminate in
 * toggleFriendRequest, so the loading state is cleared when the subscribe request completes or
 * fails. Each instance holds one presenter.
 */
package com.bm.presentation.booking;

import rx.functions.Action0;

final class EndRequestAction implements Action0 {
    private final DoctorDetailPresenter presenter;

    private EndRequestAction(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(final DoctorDetailPresenter presenter) {
        return new EndRequestAction(presenter);
    }

    private static Action0 wrap(final DoctorDetailPresenter presenter) {
        return new EndRequestAction(presenter);
    }


    @Override
    public void call() {
        this.presenter.endRequest();
    }
}
