/*
 * Map step in search after SearchResultFilter has dropped null and non-601 results; it emits the
 * UniResult's data for the list filter.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SearchDataExtractor implements Func1 {
    private static final SearchDataExtractor INSTANCE = new SearchDataExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private SearchDataExtractor() {
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
