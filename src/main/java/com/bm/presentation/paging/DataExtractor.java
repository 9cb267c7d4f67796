/*
 * Shared stateless Func1 returning a UniResult's data payload; in PageListPresenter it follows
 * SuccessFilter, which drops null results before getData is called.
 */
package com.bm.presentation.paging;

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
