/*
 * Success subscriber for UserListPresenter.requestUsers. It hands each reply to showResult, and
 * showResult decides from the code whether to fill the view.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class UserResultAction implements Action1 {
    private final UserListPresenter presenter;

    private UserResultAction(UserListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(UserListPresenter presenter) {
        return new UserResultAction(presenter);
    }

    private static Action1 create(UserListPresenter presenter) {
        return new UserResultAction(presenter);
    }

    @Override
    public void call(Object result) {
        // UserResultNonNullFunc drops null replies upstream, so showResult can read the code
        // without a null check.
        presenter.showResult((UniResult) result);
    }
}
