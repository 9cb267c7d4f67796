/*
 * Forwards each UniResult to the bound WeChatPresenter's handleUnbindResult; unlike
 * WxResultHandler it carries no openId, only the presenter given to create().
 */
package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class WxUniResultHandler implements Action1<UniResult> {
    private final WeChatPresenter presenter;

    private WxUniResultHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UniResult> create(WeChatPresenter presenter) {
        return new WxUniResultHandler(presenter);
    }

    @Override
    public void call(UniResult uniResult) {
        presenter.handleUnbindResult(uniResult);
    }
}
