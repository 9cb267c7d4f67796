/*
 * Shared stateless filter in loadDoctorInfo that casts the extracted item to DoctorDetailEntity
 * and passes it only when it is non-null, before FillDoctorFunc writes it into the view.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<DoctorDetailEntity, Boolean> DoctorDetailPresenter.hasDoctor()
final class HasDoctorFunc implements Func1 {
    private static final HasDoctorFunc instance;

    static {
        instance = new HasDoctorFunc();
    }

    private HasDoctorFunc() {
    }

    public static Func1 getInstance() {
        return HasDoctorFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.hasDoctor((DoctorDetailEntity) p1);
    }
}
