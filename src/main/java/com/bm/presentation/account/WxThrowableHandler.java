/*
 * Routes each Throwable it receives to the bound WeChatPresenter's showFetchError; the final field
 * keeps each handler tied to the one presenter given to create().
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class WxThrowableHandler implements Action1<Throwable> {
    private final WeChatPresenter presenter;

    private WxThrowableHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(WeChatPresenter presenter) {
        return new WxThrowableHandler(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showFetchError(throwable);
    }
}
