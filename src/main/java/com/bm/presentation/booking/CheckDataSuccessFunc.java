/*
 * Shared stateless filter for DoctorFieldsPresenter.loadDoctor: call casts the item to
 * UniResultSingleData and returns true only when it is non-null with code 601, so any other
 * response ends the stream before its data is extracted.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<UniResultSingleData, Boolean> DoctorFieldsPresenter.isSuccessData()
final class CheckDataSuccessFunc implements Func1 {
    private static final CheckDataSuccessFunc instance;

    static {
        instance = new CheckDataSuccessFunc();
    }

    private CheckDataSuccessFunc() {
    }

    public static Func1 getInstance() {
        return CheckDataSuccessFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorFieldsPresenter.isSuccessData((UniResultSingleData) p1);
    }
}
