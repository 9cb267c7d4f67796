package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless singleton predicate for sendVerifyCode: drops null results, which matters because
 * showResultMessage reads result.code without a null check.
 */
final class ResultPresentFilter implements Func1 {
    private static final ResultPresentFilter INSTANCE = new ResultPresentFilter();

    private ResultPresentFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return AccountBindPresenter.isResultPresent((UniResult) result);
    }
}
