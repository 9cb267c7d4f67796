/*
 * onNext callback for the contact-list lookup in addContact. It keeps the doctor being added,
 * because the lookup emits only the extracted friend list, and passes both to checkFriendAndAdd,
 * which decides whether to send the subscribe request.
 */
package com.bm.presentation.booking;

import com.bm.presentation.model.IDoctorDetailModel;

import java.util.List;

import rx.functions.Action1;

final class FriendListHandler implements Action1 {
    private final AddContactPresenter presenter;
    private final IDoctorDetailModel model;

    public static Action1 create(AddContactPresenter presenter, IDoctorDetailModel model) {
        return createInternal(presenter, model);
    }

    private FriendListHandler(AddContactPresenter presenter, IDoctorDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    private static Action1 createInternal(AddContactPresenter presenter, IDoctorDetailModel model) {
        return new FriendListHandler(presenter, model);
    }

    @Override
    public void call(Object o) {
        this.presenter.checkFriendAndAdd(this.model, (List) o);
    }
}
