package com.bm.presentation.account;

import rx.functions.Action1;

/**
 * doOnError hook for bindWeChat: forwards the Throwable to WeChatPresenter.showFetchError. That
 * method puts a fixed retry message in the user id field; the exception's text is not shown.
 */
final class ShowLoadErrorAction implements Action1 {
    private final WeChatPresenter owner;

    private ShowLoadErrorAction(WeChatPresenter weChatPresenter) {
        this.owner = weChatPresenter;
    }

    public static Action1 create(WeChatPresenter weChatPresenter) {
        return new ShowLoadErrorAction(weChatPresenter);
    }

    @Override
    public void call(Object throwable) {
        owner.showFetchError((Throwable) throwable);
    }
}
