/*
 * Error callback for the add-contact request sent by checkFriendAndAdd: RxJava hands it the
 * failure as an Object, which it casts to Throwable and forwards to
 * AddContactPresenter.showAddError for display.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class AddContactErrorAction implements Action1 {
    private final AddContactPresenter presenter;

    public static Action1 create(AddContactPresenter presenter) {
        return createInternal(presenter);
    }

    private AddContactErrorAction(AddContactPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 createInternal(AddContactPresenter presenter) {
        return new AddContactErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showAddError((Throwable) o);
    }
}
