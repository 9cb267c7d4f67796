/*
 * onNext callback for bindAccount: casts each emitted Object to UniResult and hands it to the
 * owner's handleBindResult; the upstream filter has already removed nulls.
 */
package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class HandleBindResultAction implements Action1 {
    private final AccountBindPresenter owner;

    private HandleBindResultAction(AccountBindPresenter accountBindPresenter) {
        this.owner = accountBindPresenter;
    }

    public static Action1 create(AccountBindPresenter accountBindPresenter) {
        return new HandleBindResultAction(accountBindPresenter);
    }

    @Override
    public void call(Object uniResult) {
        owner.handleBindResult((UniResult) uniResult);
    }
}
