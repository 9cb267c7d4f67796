/*
 * Error callback for the contact-list check in DoctorAddPresenterB.addFriend. It passes the
 * Throwable to showFriendError, which shows its message on the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class FriendCheckErrorActionB implements Action1 {
    private final DoctorAddPresenterB presenter;

    private FriendCheckErrorActionB(DoctorAddPresenterB presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DoctorAddPresenterB presenter) {
        return new FriendCheckErrorActionB(presenter);
    }

    @Override
    public void call(Object error) {
        this.presenter.showFriendError((Throwable) error);
    }
}
