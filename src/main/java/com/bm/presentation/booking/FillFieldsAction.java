/*
 * Adapts DoctorFieldsPresenter.fillDoctorFields to the onNext callback of loadDoctor's
 * subscription. Each instance holds one presenter, and call casts the item to DoctorDetailEntity
 * and has the presenter copy it into the view; nothing is emitted, since this step ends the
 * stream.
 */
package com.bm.presentation.booking;

import com.bm.app.model.DoctorDetailEntity;

import rx.functions.Action1;

// methodType: ACTION, fullMethod: Action1<DoctorDetailEntity> DoctorFieldsPresenter.fillDoctorFields()
final class FillFieldsAction implements Action1 {
    private final DoctorFieldsPresenter presenter;

    private FillFieldsAction(final DoctorFieldsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final DoctorFieldsPresenter presenter) {
        return new FillFieldsAction(presenter);
    }

    private static Action1 wrap(final DoctorFieldsPresenter presenter) {
        return new FillFieldsAction(presenter);
    }


    @Override
    public void call(final Object p1) {
        this.presenter.fillDoctorFields((DoctorDetailEntity) p1);
    }
}
