/*
 * A success callback that casts each emitted value to List and passes it to
 * HospitalDepartListPresenter.showList. That method prepends the hospital, so the list should hold
 * only departments.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class ListResultConsumer implements Action1 {
    private final HospitalDepartListPresenter presenter;


    private ListResultConsumer(HospitalDepartListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(HospitalDepartListPresenter presenter) {
        return new ListResultConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        final List t = (List) o;
        presenter.showList(t);
    }

}
