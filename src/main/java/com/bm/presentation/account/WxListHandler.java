/*
 * Rx success callback bound to one WeChatPresenter: each list of string-keyed maps it receives
 * goes unchanged to presenter.showUserMap. Unlike the shared singletons beside it, create() builds
 * a new instance on every call.
 */
package com.bm.presentation.account;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

final class WxListHandler implements Action1<List<Map<String, Object>>> {
    private final WeChatPresenter presenter;

    private WxListHandler(WeChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<Map<String, Object>>> create(WeChatPresenter presenter) {
        return new WxListHandler(presenter);
    }

    @Override
    public void call(List<Map<String, Object>> mapList) {
        presenter.showUserMap(mapList);
    }
}
