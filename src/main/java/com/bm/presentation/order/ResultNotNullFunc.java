/*
 * A singleton predicate for OrderConfirmPresenter.confirm that delegates to hasResult, so a null
 * UniResult is dropped before handleResult switches on its code.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultNotNullFunc implements Func1<UniResult, Boolean> {

    private static final ResultNotNullFunc INSTANCE = new ResultNotNullFunc();

    private ResultNotNullFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return OrderConfirmPresenter.hasResult(uniResult);
    }
}
