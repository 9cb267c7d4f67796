/*
 * Shared stateless filter in loadDoctorInfo, placed after FillDoctorFunc, that casts the item to
 * DoctorDetailEntity and passes it only when non-null, before OnDoctorLoadedFunc starts loading
 * the time slots.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<DoctorDetailEntity, Boolean> DoctorDetailPresenter.isNonNull()
final class IsNonNullDoctorFunc implements Func1 {
    private static final IsNonNullDoctorFunc instance;

    static {
        instance = new IsNonNullDoctorFunc();
    }

    private IsNonNullDoctorFunc() {
    }

    public static Func1 getInstance() {
        return IsNonNullDoctorFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.isNonNull((DoctorDetailEntity) p1);
    }
}
