/*
 * Shared stateless Func1 that maps a UniResult to its data payload; in the diagnosis chain it
 * follows SuccessFilter, which drops null results before getData is called.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DataExtractor implements Func1 {

    private static final DataExtractor INSTANCE = new DataExtractor();

    private DataExtractor() {
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
