/*
 * Shared Rx map step for loadShares that pulls the data list out of each UniResult through
 * BabyInfoBasePresenter.extractData.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ExtractDataFunc implements Func1 {
    private static final ExtractDataFunc INSTANCE = new ExtractDataFunc();

    private ExtractDataFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoBasePresenter.extractData((UniResult)x0);
    }
}
