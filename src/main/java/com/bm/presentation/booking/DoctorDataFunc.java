package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Map step in loadDoctors that runs after the code filter. The data it returns may be null, and
 * ListNonNullFunc drops a null list before mapping.
 */
final class DoctorDataFunc implements Func1 {
    private static final DoctorDataFunc instance = new DoctorDataFunc();

    private DoctorDataFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object uniResult) {
        return ((UniResult) uniResult).getData();
    }
}
