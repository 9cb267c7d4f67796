/*
 * RxJava predicate over UniResult that delegates to WeightListPresenter.isSuccess. Its single
 * shared instance lets fetchWeightPage responses through only when they pass that check.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class WeightCodeCheckFunc implements Func1<UniResult, Boolean> {

    private static final WeightCodeCheckFunc INSTANCE = new WeightCodeCheckFunc();

    private WeightCodeCheckFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult result) {
        return WeightListPresenter.isSuccess(result);
    }
}
