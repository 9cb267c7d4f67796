/*
 * Stateless Func1 predicate shared as one instance: it casts each item to Contact2 and keeps it
 * only when DoctorContactPresenter.isTypeThree finds its status equal to "3".
 */
package com.bm.presentation.contact2;

import com.bm.app.model.Contact2;

import rx.functions.Func1;

final class ModelKindFilter implements Func1 {
    private static final ModelKindFilter INSTANCE = new ModelKindFilter();

    private ModelKindFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.isTypeThree((Contact2) v);
    }
}
