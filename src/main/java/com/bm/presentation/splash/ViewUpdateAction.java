/*
 * Rx Action0 that calls showLoading on the captured CommonView. SplashPresenter attaches it with
 * doOnSubscribe, so the loading state appears as soon as the splash timer is subscribed.
 */
package com.bm.presentation.splash;

import com.bm.presentation.view.common.CommonView;

import rx.functions.Action0;

final class ViewUpdateAction implements Action0 {
    private final CommonView view;

    private ViewUpdateAction(CommonView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.showLoading();
    }

    public static Action0 create(CommonView view) {
        return new ViewUpdateAction(view);
    }

    private static Action0 wrap(CommonView view) {
        return new ViewUpdateAction(view);
    }
}
