/*
 * Shared stateless filter predicate that passes any non-null List by delegating to
 * PageListPresenter.isNotNull, so an empty page still reaches showPages.
 */
package com.bm.presentation.paging;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1 {

    private static final NonNullListFilter INSTANCE = new NonNullListFilter();

    private NonNullListFilter() {
    }

    @Override
    public Object call(Object o) {
        return PageListPresenter.isNotNull((List) o);
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
