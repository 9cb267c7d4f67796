/*
 * Stateless Action1 shared as one instance and used as the error callback of
 * DoctorContactPresenter.loadContacts: it casts the error to Throwable and prints its stack trace.
 */
package com.bm.presentation.contact2;

import rx.functions.Action1;

final class DoctorContactErrorHandler implements Action1 {
    private static final DoctorContactErrorHandler INSTANCE = new DoctorContactErrorHandler();

    private DoctorContactErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        ((Throwable) v).printStackTrace();
    }
}
