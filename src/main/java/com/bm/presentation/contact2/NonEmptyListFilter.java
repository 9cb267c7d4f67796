/*
 * Stateless Func1 predicate shared as one instance: it passes a List only when
 * DoctorContactPresenter.hasItems finds it non-null with at least one element.
 */
package com.bm.presentation.contact2;

import java.util.List;

import rx.functions.Func1;

final class NonEmptyListFilter implements Func1 {
    private static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    private NonEmptyListFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.hasItems((List) v);
    }
}
