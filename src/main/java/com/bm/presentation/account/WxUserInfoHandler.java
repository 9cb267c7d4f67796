/*
 * Rx success callback that hands each WxUserInfo to presenter.showWxUserInfo, where presenter is
 * the WeChatPresenter fixed when create() built this instance.
 */
package com.bm.presentation.account;

import com.bm.data.entity.ui.WxUserInfo;

import rx.functions.Action1;

final class WxUserInfoHandler implements Action1<WxUserInfo> {
    private final WeChatPresenter presenter;

    private WxUserInfoHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<WxUserInfo> create(WeChatPresenter presenter) {
        return new WxUserInfoHandler(presenter);
    }

    @Override
    public void call(WxUserInfo wxUserInfo) {
        presenter.showWxUserInfo(wxUserInfo);
    }
}
