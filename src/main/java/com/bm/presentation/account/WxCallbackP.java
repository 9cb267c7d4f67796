/*
 * A stateless Action0 singleton whose call() forwards to the static
 * WeChatPresenter.logUserInfoEnd; get() returns its single shared instance.
 */
package com.bm.presentation.account;

import rx.functions.Action0;

final class WxCallbackP implements Action0 {
    private static final WxCallbackP INSTANCE = new WxCallbackP();

    private WxCallbackP() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WeChatPresenter.logUserInfoEnd();
    }
}
