/*
 * Rx Func1 used in map on the save request. It casts the value to UniResultSingleData and returns
 * presenter.checkData, which passes it through unchanged or throws on null, turning a null reply
 * into an Rx error.
 */
package com.bm.presentation.userinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ResultMapper implements Func1 {
    private final UserInfoPresenter presenter;

    private ResultMapper(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object arg) {

        final UniResultSingleData data = (UniResultSingleData) arg;
        return presenter.checkData(data);
    }

    public static Func1 create(UserInfoPresenter presenter) {
        return new ResultMapper(presenter);
    }

    private static Func1 wrap(UserInfoPresenter presenter) {
        return new ResultMapper(presenter);
    }
}
