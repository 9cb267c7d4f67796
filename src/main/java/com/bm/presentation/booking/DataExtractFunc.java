/*
 * Shared stateless Func1 that unwraps a UniResult into its getData() payload. It needs a non-null
 * UniResult, because a null input throws here.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DataExtractFunc implements Func1 {
    private static final DataExtractFunc INSTANCE = new DataExtractFunc();

    private DataExtractFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return ((UniResult)result).getData();
    }
}
