/*
 * Shared stateless filter in DoctorFieldsPresenter.loadDoctor: call casts the item to
 * DoctorDetailEntity and passes it only when it is non-null, so fillDoctorFields never receives
 * null.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<DoctorDetailEntity, Boolean> DoctorFieldsPresenter.hasDoctor()
final class HasDoctorFieldsFunc implements Func1 {
    private static final HasDoctorFieldsFunc instance;

    static {
        instance = new HasDoctorFieldsFunc();
    }

    private HasDoctorFieldsFunc() {
    }

    public static Func1 getInstance() {
        return HasDoctorFieldsFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorFieldsPresenter.hasDoctor((DoctorDetailEntity) p1);
    }
}
