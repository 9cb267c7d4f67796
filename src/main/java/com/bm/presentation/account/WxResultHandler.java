/*
 * Rx success callback that keeps an openId captured at creation along with its presenter, so each
 * UniResult it receives reaches presenter.handleBindResult together with that same openId.
 */
package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class WxResultHandler implements Action1<UniResult> {
    private final WeChatPresenter presenter;
    private final String openId;

    private WxResultHandler(WeChatPresenter presenter, String openId) {
        this.presenter = presenter;
        this.openId = openId;
    }

    public static Action1<UniResult> create(WeChatPresenter presenter, String openId) {
        return new WxResultHandler(presenter, openId);
    }

    @Override
    public void call(UniResult uniResult) {
        presenter.handleBindResult(openId, uniResult);
    }
}
