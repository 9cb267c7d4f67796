/*
 * A shared filter step that keeps a list only when HospitalSpecialtyListPresenter.isListNotNull
 * accepts it. Null lists are dropped, while empty lists still pass through to mapping.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class SpecialtyNonNullFilter implements Func1 {
    private static final SpecialtyNonNullFilter INSTANCE = new SpecialtyNonNullFilter();

    private SpecialtyNonNullFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final List t = (List) o;
        return HospitalSpecialtyListPresenter.isListNotNull(t);
    }

}
