/*
 * A stateless Action0 singleton that calls the static WeChatPresenter.logFetchTokenStart when run;
 * get() hands out the one shared instance.
 */
package com.bm.presentation.account;

import rx.functions.Action0;

final class WxCallbackV implements Action0 {
    private static final WxCallbackV INSTANCE = new WxCallbackV();

    private WxCallbackV() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WeChatPresenter.logFetchTokenStart();
    }
}
