/*
 * Adapts DoctorDetailPresenter.onDoctorLoaded as the last map of the doctor-info chain in
 * loadDoctorInfo. Call casts the item to DoctorDetailEntity, has the presenter start
 * loadTimeparts, and emits the same entity, which the empty subscriber ignores; each instance
 * holds one presenter.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Func1;

// methodType: MAPPER, fullMethod: Func1<DoctorDetailEntity, DoctorDetailEntity> DoctorDetailPresenter.onDoctorLoaded()
final class OnDoctorLoadedFunc implements Func1 {
    private final DoctorDetailPresenter presenter;

    private OnDoctorLoadedFunc(final DoctorDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(final DoctorDetailPresenter presenter) {
        return new OnDoctorLoadedFunc(presenter);
    }

    private static Func1 wrap(final DoctorDetailPresenter presenter) {
        return new OnDoctorLoadedFunc(presenter);
    }


    @Override
    public Object call(final Object p1) {
        return this.presenter.onDoctorLoaded((DoctorDetailEntity) p1);
    }
}
