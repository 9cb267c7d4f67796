/*
 * Shared filter predicate for DoctorAddPresenterB.addFriend's contact-list check. It keeps a
 * UniResult only when isAddSuccess finds it non-null with code 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCheckFuncB implements Func1 {
    private static final SuccessCheckFuncB INSTANCE = new SuccessCheckFuncB();

    private SuccessCheckFuncB() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return DoctorAddPresenterB.isAddSuccess((UniResult) result);
    }
}
