/*
 * Map step in addContact after ContactResultFilter, which removes null results first; it emits the
 * result's data, possibly null, as the friend list.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataExtractor implements Func1 {
    private static final ResultDataExtractor INSTANCE = new ResultDataExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ResultDataExtractor() {
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
