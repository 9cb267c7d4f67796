/*
 * Rx Action1 that casts the emitted value to UniResultSingleData and passes it to
 * UserInfoPresenter.showSaveResult. As the success callback of the save request, it only receives
 * values that ResultMapper has already checked as non-null.
 */
package com.bm.presentation.userinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class UserInfoHandler implements Action1 {
    private final UserInfoPresenter presenter;

    private UserInfoHandler(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object arg) {

        final UniResultSingleData data = (UniResultSingleData) arg;
        presenter.showSaveResult(data);
    }

    public static Action1 create(UserInfoPresenter presenter) {
        return new UserInfoHandler(presenter);
    }

    private static Action1 wrap(UserInfoPresenter presenter) {
        return new UserInfoHandler(presenter);
    }
}
