/*
 * Stateless Func1 predicate shared as one instance: it casts each item to Contact2 and keeps it
 * only when DoctorContactPresenter.isDoctorModel accepts its type field.
 */
package com.bm.presentation.contact2;

import com.bm.app.model.Contact2;

import rx.functions.Func1;

final class DoctorModelFilter implements Func1 {
    private static final DoctorModelFilter INSTANCE = new DoctorModelFilter();

    private DoctorModelFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.isDoctorModel((Contact2) v);
    }
}
