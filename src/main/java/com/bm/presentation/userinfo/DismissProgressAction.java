/*
 * Rx Action0 bound to one UserInfoView that calls dismissProgress. UserInfoPresenter attaches it
 * with doOnTerminate on the save request, so the progress indicator closes after success or error.
 */
package com.bm.presentation.userinfo;

import com.bm.presentation.view.userinfo.UserInfoView;

import rx.functions.Action0;

final class DismissProgressAction implements Action0 {
    private final UserInfoView view;

    private DismissProgressAction(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.dismissProgress();
    }

    public static Action0 create(UserInfoView view) {
        return new DismissProgressAction(view);
    }

    private static Action0 wrap(UserInfoView view) {
        return new DismissProgressAction(view);
    }
}
