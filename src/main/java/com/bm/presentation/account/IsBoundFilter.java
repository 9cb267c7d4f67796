package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless singleton predicate for checkBinding: passes a value on only when
 * WeChatPresenter.isBound holds, so null and every non-601 result are dropped.
 */
final class IsBoundFilter implements Func1 {
    private static final IsBoundFilter INSTANCE = new IsBoundFilter();

    private IsBoundFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object uniResult) {
        return WeChatPresenter.isBound((UniResult) uniResult);
    }
}
