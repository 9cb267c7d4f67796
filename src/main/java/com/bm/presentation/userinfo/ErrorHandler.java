/*
 * Rx Action1 that casts the error to Throwable and forwards it to UserInfoPresenter.handleError.
 * The save chain uses it in doOnError, so the message is shown before the final error callback
 * runs.
 */
package com.bm.presentation.userinfo;

import rx.functions.Action1;

final class ErrorHandler implements Action1 {
    private final UserInfoPresenter presenter;

    private ErrorHandler(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {

        final Throwable throwable = (Throwable) arg;
        presenter.handleError(throwable);
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new ErrorHandler(presenter);
    }

    private static Action1 wrap(UserInfoPresenter presenter) {
        return new ErrorHandler(presenter);
    }
}
