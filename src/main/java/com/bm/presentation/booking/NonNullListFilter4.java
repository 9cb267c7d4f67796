/*
 * Shared filter predicate for loadFriendPage that keeps only non-null lists through
 * DoctorAddPresenterA.isListPresent. An empty list still passes.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter4 implements Func1 {
    private static final NonNullListFilter4 INSTANCE = new NonNullListFilter4();

    private NonNullListFilter4() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object models) {
        return DoctorAddPresenterA.isListPresent((List)models);
    }
}
