/*
 * A stateless Action0 singleton whose call() forwards to the static
 * WeChatPresenter.logUnbindStart; get() returns the one shared instance.
 */
package com.bm.presentation.account;

import rx.functions.Action0;

final class WxCallbackI implements Action0 {
    private static final WxCallbackI INSTANCE = new WxCallbackI();

    private WxCallbackI() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WeChatPresenter.logUnbindStart();
    }
}
