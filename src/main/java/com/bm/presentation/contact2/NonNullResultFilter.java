/*
 * Stateless Func1 predicate shared as one instance and used on the delete stream: it passes a
 * UniResult only when DoctorContactPresenter.hasResult finds it non-null.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class NonNullResultFilter implements Func1 {
    private static final NonNullResultFilter INSTANCE = new NonNullResultFilter();

    private NonNullResultFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.hasResult((UniResult) v);
    }
}
