/*
 * A shared filter step that keeps a list only when HospitalDepartListPresenter.isListNotNull
 * accepts it. A null list is dropped, while an empty list still passes.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter2 implements Func1 {
    private static final NonNullListFilter2 INSTANCE = new NonNullListFilter2();

    private NonNullListFilter2() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final List t = (List) o;
        return HospitalDepartListPresenter.isListNotNull(t);
    }

}
