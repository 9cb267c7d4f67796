/*
 * Func1 bound to one DoctorContactPresenter: it passes each converted list to sortContacts, which
 * sorts it in place and returns the same list downstream.
 */
package com.bm.presentation.contact2;

import java.util.List;

import rx.functions.Func1;

final class SortedListFunc implements Func1 {
    private final DoctorContactPresenter presenter;

    private SortedListFunc(DoctorContactPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(DoctorContactPresenter presenter) {
        return new SortedListFunc(presenter);
    }

    @Override
    public Object call(Object v) {
        return presenter.sortContacts((List) v);
    }
}
