/*
 * Action1 that carries the model and list position of one delete request from
 * DoctorContactPresenter.deleteContact to its result. When the delete stream emits a UniResult, it
 * passes the captured model, the position and that result to the presenter's onDeleteResult.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IContactDoctorModel;

import rx.functions.Action1;

final class DeleteResultConsumer implements Action1 {
    private final DoctorContactPresenter presenter;
    private final IContactDoctorModel model;
    private final int position;

    private DeleteResultConsumer(DoctorContactPresenter presenter, IContactDoctorModel model, int position) {
        this.presenter = presenter;
        this.model = model;
        this.position = position;
    }

    public static Action1 create(DoctorContactPresenter presenter, IContactDoctorModel model, int position) {
        return new DeleteResultConsumer(presenter, model, position);
    }

    @Override
    public void call(Object v) {
        presenter.onDeleteResult(model, position, (UniResult) v);
    }
}
