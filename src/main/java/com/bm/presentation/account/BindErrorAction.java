/*
 * Adapts bindAccount's doOnError signal to AccountBindPresenter.showBindError by casting the raw
 * Object to Throwable; the subscriber's error callback runs after it.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class BindErrorAction implements Action1 {
    private final AccountBindPresenter owner;

    private BindErrorAction(AccountBindPresenter accountBindPresenter) {
        this.owner = accountBindPresenter;
    }

    public static Action1 create(AccountBindPresenter accountBindPresenter) {
        return new BindErrorAction(accountBindPresenter);
    }

    @Override
    public void call(Object throwable) {
        owner.showBindError((Throwable) throwable);
    }
}
