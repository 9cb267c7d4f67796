/*
 * Error callback for the contact-list check in DoctorAddPresenterA.addFriend. It passes the
 * Throwable to showFriendError, which shows its message on the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class FriendCheckErrorAction implements Action1 {
    private final DoctorAddPresenterA presenter;

    private FriendCheckErrorAction(DoctorAddPresenterA presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DoctorAddPresenterA presenter) {
        return new FriendCheckErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        this.presenter.showFriendError((Throwable)error);
    }
}
