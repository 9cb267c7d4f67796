/*
 * Rx Action0 bound to one UserInfoView that calls showProgress. The save request attaches it with
 * doOnSubscribe, so progress appears at subscription, before any reply, and DismissProgressAction
 * closes it later.
 */
package com.bm.presentation.userinfo;

import com.bm.presentation.view.userinfo.UserInfoView;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
    private final UserInfoView view;

    private ShowProgressAction(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.showProgress();
    }

    public static Action0 create(UserInfoView view) {
        return new ShowProgressAction(view);
    }

    private static Action0 wrap(UserInfoView view) {
        return new ShowProgressAction(view);
    }
}
