package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

/**
 * onNext callback for sendVerifyCode: casts the emitted Object to UniResult and passes it to
 * showResultMessage. Results with code zero or below change nothing visible.
 */
final class ShowResultMessageAction implements Action1 {
    private final AccountBindPresenter owner;

    private ShowResultMessageAction(AccountBindPresenter accountBindPresenter) {
        this.owner = accountBindPresenter;
    }

    public static Action1 create(AccountBindPresenter accountBindPresenter) {
        return new ShowResultMessageAction(accountBindPresenter);
    }

    @Override
    public void call(Object uniResult) {
        owner.showResultMessage((UniResult) uniResult);
    }
}
