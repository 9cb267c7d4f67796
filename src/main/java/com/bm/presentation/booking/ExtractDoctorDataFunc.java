/*
 * Shared stateless Func1 for DoctorFieldsPresenter.loadDoctor: call casts the item to
 * UniResultSingleData and emits its data field cast to DoctorDetailEntity, which
 * HasDoctorFieldsFunc then checks for null.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<UniResultSingleData, DoctorDetailEntity> DoctorFieldsPresenter.extractDoctor()
final class ExtractDoctorDataFunc implements Func1 {
    private static final ExtractDoctorDataFunc instance;

    static {
        instance = new ExtractDoctorDataFunc();
    }

    private ExtractDoctorDataFunc() {
    }

    public static Func1 getInstance() {
        return ExtractDoctorDataFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorFieldsPresenter.extractDoctor((UniResultSingleData) p1);
    }
}
