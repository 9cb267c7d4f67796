/*
 * Wraps a ProgressView in an Rx Action0 that calls hideProgress each time call runs; the view is
 * captured once at creation and kept for the action's whole lifetime.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.login.ProgressView;

import rx.functions.Action0;

final class HideViewAction implements Action0 {
    private final ProgressView view;

    private HideViewAction(ProgressView view) {
        this.view = view;
    }

    public static Action0 create(ProgressView view) {
        return new HideViewAction(view);
    }

    private static Action0 createAction(ProgressView view) {
        return new HideViewAction(view);
    }

    @Override
    public void call() {
        this.view.hideProgress();
    }
}
