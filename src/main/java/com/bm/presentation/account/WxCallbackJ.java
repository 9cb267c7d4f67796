/*
 * A stateless Action0 singleton whose call() runs the static WeChatPresenter.logUnbindEnd; get()
 * always returns that same instance.
 */
package com.bm.presentation.account;

import rx.functions.Action0;

final class WxCallbackJ implements Action0 {
    private static final WxCallbackJ INSTANCE = new WxCallbackJ();

    private WxCallbackJ() {
    }

    public static Action0 get() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WeChatPresenter.logUnbindEnd();
    }
}
