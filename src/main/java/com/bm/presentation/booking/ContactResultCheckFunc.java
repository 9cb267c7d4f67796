/*
 * Filter predicate in DoctorDetailPresenter2.addContact that passes only replies whose code is
 * 601. A rejected reply is dropped, so handleFriendCheck is not called and the view shows nothing.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactResultCheckFunc implements Func1 {
    private static final ContactResultCheckFunc instance = new ContactResultCheckFunc();

    private ContactResultCheckFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DoctorDetailPresenter2.isContactSuccess((UniResult) o);
    }
}
