/*
 * A shared filter step that casts the value to UniResult and keeps it only when
 * HospitalDepartListPresenter.isSuccess accepts it, meaning the result is non-null with code 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessResultFilter implements Func1 {
    private static final SuccessResultFilter INSTANCE = new SuccessResultFilter();

    private SuccessResultFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final UniResult result = (UniResult) o;
        return HospitalDepartListPresenter.isSuccess(result);
    }

}
