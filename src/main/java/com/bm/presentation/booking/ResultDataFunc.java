package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Map step that pulls the data out of a UniResult, like ContactDataFunc and DoctorDataFunc. A null
 * input throws, so it belongs after a null or code filter.
 */
final class ResultDataFunc implements Func1 {
    private static final ResultDataFunc instance = new ResultDataFunc();

    private ResultDataFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
