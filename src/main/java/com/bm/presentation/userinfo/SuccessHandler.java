/*
 * Rx Action1 that casts the emitted value to UniResultSingleData and passes it to
 * UserInfoPresenter.applyUserInfo. It is the success callback of the upload request, and
 * applyUserInfo updates the view only when the code is 601.
 */
package com.bm.presentation.userinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class SuccessHandler implements Action1 {
    private final UserInfoPresenter presenter;

    private SuccessHandler(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {

        final UniResultSingleData data = (UniResultSingleData) arg;
        presenter.applyUserInfo(data);
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new SuccessHandler(presenter);
    }

    private static Action1 wrap(UserInfoPresenter presenter) {
        return new SuccessHandler(presenter);
    }
}
