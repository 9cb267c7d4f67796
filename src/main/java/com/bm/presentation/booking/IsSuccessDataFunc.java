/*
 * Shared stateless filter that opens the doctor-info chain in loadDoctorInfo: call casts the
 * response to UniResultSingleData and keeps it only when it is non-null with code 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<UniResultSingleData, Boolean> DoctorDetailPresenter.isSuccessData()
final class IsSuccessDataFunc implements Func1 {
    private static final IsSuccessDataFunc instance;

    static {
        instance = new IsSuccessDataFunc();
    }

    private IsSuccessDataFunc() {
    }

    public static Func1 getInstance() {
        return IsSuccessDataFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.isSuccessData((UniResultSingleData) p1);
    }
}
