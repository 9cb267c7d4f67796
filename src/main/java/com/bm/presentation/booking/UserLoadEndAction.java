/*
 * Wraps a MapListView so that a stream's end can trigger its refresh.
 * UserListPresenter.requestUsers attaches it with doOnTerminate, so the refresh runs after success
 * and after error alike.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.MapListView;

import rx.functions.Action0;

/**
 * The action will refresh the view.
 * @see MapListView#refresh()
 * @see rx.Observable#doOnTerminate(Action0)
 */
final class UserLoadEndAction implements Action0 {
    private final MapListView view;

    private UserLoadEndAction(MapListView view) {
        this.view = view;
    }

    public static Action0 of(MapListView view) {
        return new UserLoadEndAction(view);
    }

    private static Action0 create(MapListView view) {
        return new UserLoadEndAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
