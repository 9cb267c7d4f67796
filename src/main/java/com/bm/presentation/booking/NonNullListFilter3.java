/*
 * Filter predicate in loadDetail that drops a null data list via isListPresent; empty lists still
 * pass on to the mapper and the view.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter3 implements Func1 {
    private static final NonNullListFilter3 INSTANCE = new NonNullListFilter3();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private NonNullListFilter3() {
    }

    @Override
    public Object call(Object o) {
        return AddContactPresenter.isListPresent((List) o);
    }
}
