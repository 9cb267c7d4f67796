/*
 * Shared filter predicate in loadFriendPage that keeps a UniResult only when
 * DoctorAddPresenterA.isSuccess finds it non-null with code 601. Other responses are dropped.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessFilter2 implements Func1 {
    private static final SuccessFilter2 INSTANCE = new SuccessFilter2();

    private SuccessFilter2() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return DoctorAddPresenterA.isSuccess((UniResult)result);
    }
}
