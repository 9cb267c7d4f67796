/*
 * Stateless Func1 predicate shared as one instance and used on the doctor contact stream: it
 * passes a UniResult only when isSuccessResult finds it non-null with code 601.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCodeFilter implements Func1 {
    private static final SuccessCodeFilter INSTANCE = new SuccessCodeFilter();

    private SuccessCodeFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.isSuccessResult((UniResult) v);
    }
}
