package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless singleton predicate for bindWeChat's stream: delegates to
 * WeChatPresenter.isResultPresent, so null UniResult values are dropped before the subscriber.
 */
final class ResultExistsFilter implements Func1 {
    private static final ResultExistsFilter INSTANCE = new ResultExistsFilter();

    private ResultExistsFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return WeChatPresenter.isResultPresent((UniResult) result);
    }
}
