/*
 * Adapts a WeChatPresenter to an Rx error callback: each Throwable passed to call() goes to
 * presenter.showError. create() builds a new instance bound to the given presenter.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class WxErrorHandler implements Action1<Throwable> {
    private final WeChatPresenter presenter;

    private WxErrorHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(WeChatPresenter presenter) {
        return new WxErrorHandler(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showError(throwable);
    }
}
