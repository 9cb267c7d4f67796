/*
 * Shared stateless filter that opens the timepart chain in loadTimeparts: call casts the response
 * to UniResult and keeps it only when it is non-null with code 601, ending the stream otherwise.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<UniResult, Boolean> DoctorDetailPresenter.isSuccessResult()
final class IsSuccessResultFunc implements Func1 {
    private static final IsSuccessResultFunc instance;

    static {
        instance = new IsSuccessResultFunc();
    }

    private IsSuccessResultFunc() {
    }

    public static Func1 getInstance() {
        return IsSuccessResultFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.isSuccessResult((UniResult) p1);
    }
}
