/*
 * Rx Action1 that casts each emitted value to UniResult and passes it to
 * UserInfoPresenter.handleResult. It is the success callback of the listCities request, so a value
 * of another type fails with ClassCastException.
 */
package com.bm.presentation.userinfo;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ResultHandler implements Action1 {
    private final UserInfoPresenter presenter;

    private ResultHandler(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {

        final UniResult result = (UniResult) arg;
        presenter.handleResult(result);
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new ResultHandler(presenter);
    }

    private static Action1 wrap(UserInfoPresenter presenter) {
        return new ResultHandler(presenter);
    }
}
