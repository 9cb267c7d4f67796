/*
 * Shared filter used by loadShares. It delegates to isSuccess, which lets through only non-null
 * UniResult responses with code 601.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class IsSuccessFunc implements Func1 {
    private static final IsSuccessFunc INSTANCE = new IsSuccessFunc();

    private IsSuccessFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoBasePresenter.isSuccess((UniResult)x0);
    }
}
