/*
 * Stateless Rx map step for the save flow. It casts the response to UniResultSingleData and
 * returns its data as a BabyShareDto via extractBabyInfo.
 */
package com.bm.presentation.babyinfo;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ExtractBabyInfoFunc implements Func1 {
    private static final ExtractBabyInfoFunc INSTANCE = new ExtractBabyInfoFunc();

    private ExtractBabyInfoFunc() {
    }

    public static Func1 get() {
        return INSTANCE;
    }

    @Override
    public Object call(Object x0) {
        return BabyInfoPresenter.extractBabyInfo((UniResultSingleData)x0);
    }
}
