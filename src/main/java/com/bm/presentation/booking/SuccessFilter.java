/*
 * Shared stateless filter predicate that keeps only UniResults accepted by
 * DiagnosisPresenter.isSuccess, so null results and non-601 codes emit nothing downstream.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessFilter implements Func1 {

    private static final SuccessFilter INSTANCE = new SuccessFilter();

    private SuccessFilter() {
    }

    @Override
    public Object call(Object o) {
        return DiagnosisPresenter.isSuccess((UniResult) o);
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
