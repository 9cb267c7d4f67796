/*
 * Rx success callback for a WxAccessTokenResult: call() passes the result straight to the bound
 * presenter's handleAccessToken. The presenter is fixed at create() time and held in a final
 * field.
 */
package com.bm.presentation.account;

import com.bm.data.entity.ui.WxAccessTokenResult;

import rx.functions.Action1;

final class WxTokenHandler implements Action1<WxAccessTokenResult> {
    private final WeChatPresenter presenter;

    private WxTokenHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<WxAccessTokenResult> create(WeChatPresenter presenter) {
        return new WxTokenHandler(presenter);
    }

    @Override
    public void call(WxAccessTokenResult tokenResult) {
        presenter.handleAccessToken(tokenResult);
    }
}
