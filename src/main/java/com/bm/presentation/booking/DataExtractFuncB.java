/*
 * Shared stateless Func1 that DoctorAddPresenterB.addFriend uses to replace each UniResult with
 * its getData() payload. A null result would throw here.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DataExtractFuncB implements Func1 {
    private static final DataExtractFuncB INSTANCE = new DataExtractFuncB();

    private DataExtractFuncB() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return ((UniResult) result).getData();
    }
}
