/*
 * Adapts DoctorDetailPresenter.fillDoctorView to a raw Func1 in loadDoctorInfo. Call casts the
 * item to DoctorDetailEntity, lets the presenter copy it into the view and set the slot, and emits
 * the same entity; each instance is bound to one presenter.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Func1;

// methodType: CONVERTER, fullMethod: Func1<DoctorDetailEntity, DoctorDetailEntity> DoctorDetailPresenter.fillDoctorView()
final class FillDoctorFunc implements Func1 {
    private final DoctorDetailPresenter presenter;

    private FillDoctorFunc(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final DoctorDetailPresenter presenter) {
        return new FillDoctorFunc(presenter);
    }

    private static Func1 wrap(final DoctorDetailPresenter presenter) {
        return new FillDoctorFunc(presenter);
    }


    @Override
    public Object call(final Object p1) {
        return this.presenter.fillDoctorView((DoctorDetailEntity) p1);
    }
}
