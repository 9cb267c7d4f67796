/*
 * Rx Action0 bound to one UserInfoView that calls hideProgress. UserInfoPresenter.uploadFile
 * attaches it with doOnTerminate, so the indicator started by StartLoadingAction is hidden on
 * success or error.
 */
package com.bm.presentation.userinfo;

import com.bm.presentation.view.userinfo.UserInfoView;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {
    private final UserInfoView view;

    private HideProgressAction(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.hideProgress();
    }

    public static Action0 create(UserInfoView view) {
        return new HideProgressAction(view);
    }

    private static Action0 wrap(UserInfoView view) {
        return new HideProgressAction(view);
    }
}
