/*
 * Rx error callback bound to one WeChatPresenter: each Throwable it receives is passed to
 * presenter.onAccessTokenError. create() makes a fresh instance each time it is called.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class WxErrorReporter implements Action1<Throwable> {
    private final WeChatPresenter presenter;

    private WxErrorReporter(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(WeChatPresenter presenter) {
        return new WxErrorReporter(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onAccessTokenError(throwable);
    }
}
