/*
 * A shared filter step that casts the value to UniResult and keeps it only when
 * HospitalSpecialtyListPresenter.isSuccess accepts it, meaning the result is non-null with code
 * 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SpecialtySuccessFilter implements Func1 {
    private static final SpecialtySuccessFilter INSTANCE = new SpecialtySuccessFilter();

    private SpecialtySuccessFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final UniResult result = (UniResult) o;
        return HospitalSpecialtyListPresenter.isSuccess(result);
    }

}
