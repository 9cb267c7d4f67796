/*
 * Shared stateless Func1 for the doctor-info chain in loadDoctorInfo: call casts the response to
 * UniResultSingleData and emits its data as a DoctorDetailEntity. It follows IsSuccessDataFunc, so
 * the response is non-null here.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<UniResultSingleData, DoctorDetailEntity> DoctorDetailPresenter.extractDoctor()
final class ExtractDoctorFunc implements Func1 {
    private static final ExtractDoctorFunc instance;

    static {
        instance = new ExtractDoctorFunc();
    }

    private ExtractDoctorFunc() {
    }

    public static Func1 getInstance() {
        return ExtractDoctorFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.extractDoctor((UniResultSingleData) p1);
    }
}
