/*
 * Filter predicate at the head of the request chain in search: passes only non-null UniResult
 * values whose code is 601, using SearchPresenter.isSuccess; others are dropped without an error.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SearchResultFilter implements Func1 {
    private static final SearchResultFilter INSTANCE = new SearchResultFilter();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private SearchResultFilter() {
    }

    @Override
    public Object call(Object o) {
        return SearchPresenter.isSuccess((UniResult) o);
    }
}
