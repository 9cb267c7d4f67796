/*
 * Wraps a MapListView so that subscribing clears it. UserListPresenter.requestUsers attaches it
 * with doOnSubscribe, so old items are removed before the request returns anything.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.MapListView;

import rx.functions.Action0;

/**
 * Clear up all items of the view
 * @see MapListView#clear()
 * @see rx.Observable#doOnSubscribe(Action0)
 */
final class UserLoadStartAction implements Action0 {
    private final MapListView view;

    private UserLoadStartAction(MapListView view) {
        this.view = view;
    }

    public static Action0 of(MapListView view) {
        return create(view);
    }

    private static Action0 create(MapListView view) {
        return new UserLoadStartAction(view);
    }

    @Override
    public void call() {
        view.clear();
    }
}
