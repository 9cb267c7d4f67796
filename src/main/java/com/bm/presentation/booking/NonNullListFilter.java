/*
 * Shared stateless filter predicate that passes any non-null List by delegating to
 * DiagnosisPresenter.isNotNull, so empty lists still reach the subscriber.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1 {

    private static final NonNullListFilter INSTANCE = new NonNullListFilter();

    private NonNullListFilter() {
    }

    @Override
    public Object call(Object o) {
        return DiagnosisPresenter.isNotNull((List) o);
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
