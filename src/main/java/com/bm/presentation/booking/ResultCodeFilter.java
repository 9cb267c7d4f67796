/*
 * Filter predicate at the head of loadDetail: passes only non-null UniResult values with code 601
 * via isSuccess; all others are dropped without an error.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultCodeFilter implements Func1 {
    private static final ResultCodeFilter INSTANCE = new ResultCodeFilter();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ResultCodeFilter() {
    }

    @Override
    public Object call(Object o) {
        return AddContactPresenter.isSuccess((UniResult) o);
    }
}
