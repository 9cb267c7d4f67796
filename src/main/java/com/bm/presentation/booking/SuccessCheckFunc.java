/*
 * Shared filter predicate for addFriend's contact-list check. It keeps a UniResult only when
 * DoctorAddPresenterA.isAddSuccess finds it non-null with code 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCheckFunc implements Func1 {
    private static final SuccessCheckFunc INSTANCE = new SuccessCheckFunc();

    private SuccessCheckFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return DoctorAddPresenterA.isAddSuccess((UniResult)result);
    }
}
