package com.bm.presentation.account;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Stateless singleton predicate for bindAccount's filter step: delegates to
 * AccountBindPresenter.hasResult, so only non-null results reach handleBindResult.
 */
final class ResultNonNullFilter implements Func1 {
    private static final ResultNonNullFilter INSTANCE = new ResultNonNullFilter();

    private ResultNonNullFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return AccountBindPresenter.hasResult((UniResult) result);
    }
}
