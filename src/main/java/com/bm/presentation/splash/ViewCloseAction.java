/*
 * Rx Action0 that calls showEmpty on the CommonView captured at creation. SplashPresenter attaches
 * it with doOnTerminate, so it runs once the splash timer completes or fails.
 */
package com.bm.presentation.splash;

import com.bm.presentation.view.common.CommonView;

import rx.functions.Action0;

final class ViewCloseAction implements Action0 {
    private final CommonView view;

    private ViewCloseAction(CommonView view) {
        this.view = view;
    }

    @Override
    public void call() {

        view.showEmpty();
    }

    public static Action0 create(CommonView view) {
        return new ViewCloseAction(view);
    }

    private static Action0 wrap(CommonView view) {
        return new ViewCloseAction(view);
    }
}
