/*
 * Stateless Func1 singleton for Rx map steps: it turns a UniResult into whatever
 * WeChatPresenter.getData returns for it, typed as a plain Object.
 */
package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class WxResultMapper implements Func1<UniResult, Object> {
    private static final WxResultMapper INSTANCE = new WxResultMapper();

    private WxResultMapper() {
    }

    public static Func1<UniResult, Object> get() {
        return INSTANCE;
    }

    @Override
    public Object call(UniResult uniResult) {
        return WeChatPresenter.getData(uniResult);
    }
}
