/*
 * Adapts DoctorAddPresenterA.showAddError to an RxJava error callback for the add-contact request
 * started in checkFriendList. The emitted object is cast to Throwable before it is handed over.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class AddContactErrorAction2 implements Action1 {
    private final DoctorAddPresenterA presenter;

    private AddContactErrorAction2(DoctorAddPresenterA presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DoctorAddPresenterA presenter) {
        return new AddContactErrorAction2(presenter);
    }

    @Override
    public void call(Object error) {
        this.presenter.showAddError((Throwable)error);
    }
}
