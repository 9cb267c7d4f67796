/*
 * Rx Action0 bound to one UserInfoView that calls startLoading. UserInfoPresenter.uploadFile
 * attaches it with doOnSubscribe and pairs it with HideProgressAction, which runs when the upload
 * chain terminates.
 */
package com.bm.presentation.userinfo;

import com.bm.presentation.view.userinfo.UserInfoView;

import rx.functions.Action0;

final class StartLoadingAction implements Action0 {
    private final UserInfoView view;

    private StartLoadingAction(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.startLoading();
    }

    public static Action0 create(UserInfoView view) {
        return new StartLoadingAction(view);
    }

    private static Action0 wrap(UserInfoView view) {
        return new StartLoadingAction(view);
    }
}
