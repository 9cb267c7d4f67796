/*
 * Shared Func1 in DoctorAddPresenterA.addFriend that replaces each UniResult with its getData()
 * payload. SuccessCheckFunc runs first, so the input is never null there.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultDataFunc implements Func1 {
    private static final UniResultDataFunc INSTANCE = new UniResultDataFunc();

    private UniResultDataFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object result) {
        return ((UniResult)result).getData();
    }
}
