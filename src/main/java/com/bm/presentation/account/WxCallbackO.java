/*
 * A stateless Action0 singleton that calls the static WeChatPresenter.logUserInfoStart each time
 * it runs; get() returns the shared instance.
 */
package com.bm.presentation.account;

import rx.functions.Action0;

final class WxCallbackO implements Action0 {
    private static final WxCallbackO INSTANCE = new WxCallbackO();

    private WxCallbackO() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WeChatPresenter.logUserInfoStart();
    }
}
