/*
 * onNext callback for loadDetail: receives the mapped List of IDoctorDetailModel as an Object,
 * casts it, and forwards it to AddContactPresenter.showList, which passes it to the view's
 * showDoctors.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class ShowListAction2 implements Action1 {
    private final AddContactPresenter presenter;

    public static Action1 create(AddContactPresenter presenter) {
        return createInternal(presenter);
    }

    private ShowListAction2(AddContactPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 createInternal(AddContactPresenter presenter) {
        return new ShowListAction2(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showList((List) o);
    }
}
