/*
 * A success callback that casts each emitted value to List and passes it to
 * HospitalSpecialtyListPresenter.showList. Because showList is package-private, this class must
 * stay in the same package.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class SpecialtyListConsumer implements Action1 {
    private final HospitalSpecialtyListPresenter presenter;


    private SpecialtyListConsumer(HospitalSpecialtyListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(HospitalSpecialtyListPresenter presenter) {
        return new SpecialtyListConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        final List t = (List) o;
        presenter.showList(t);
    }

}
