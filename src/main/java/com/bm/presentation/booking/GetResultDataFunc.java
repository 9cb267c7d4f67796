/*
 * Shared stateless Func1 in loadTimeparts that casts the item to UniResult and emits getData(). It
 * follows IsSuccessResultFunc, so the result is never null here.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class GetResultDataFunc implements Func1 {
    private static final GetResultDataFunc instance;

    static {
        instance = new GetResultDataFunc();
    }

    private GetResultDataFunc() {
    }

    public static Func1 getInstance() {
        return GetResultDataFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return ((UniResult) p1).getData();
    }
}
