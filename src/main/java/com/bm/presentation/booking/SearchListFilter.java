/*
 * Filter predicate in search that drops a null data list via SearchPresenter.isListPresent; an
 * empty list still reaches showResults.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class SearchListFilter implements Func1 {
    private static final SearchListFilter INSTANCE = new SearchListFilter();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private SearchListFilter() {
    }

    @Override
    public Object call(Object o) {
        return SearchPresenter.isListPresent((List) o);
    }
}
