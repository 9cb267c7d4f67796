package com.bm.presentation.account;

import rx.functions.Action1;

/**
 * doOnError hook for sendVerifyCode: passes the Throwable to showServerError. That method writes a
 * fixed connection message and ignores the exception itself. PrintStackTraceAction still runs
 * afterwards.
 */
final class ShowConnectionErrorAction implements Action1 {
    private final AccountBindPresenter owner;

    private ShowConnectionErrorAction(AccountBindPresenter accountBindPresenter) {
        this.owner = accountBindPresenter;
    }

    public static Action1 create(AccountBindPresenter accountBindPresenter) {
        return new ShowConnectionErrorAction(accountBindPresenter);
    }

    @Override
    public void call(Object throwable) {
        owner.showServerError((Throwable) throwable);
    }
}
