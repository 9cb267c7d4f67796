/*
 * Delivers the contact-list lookup result of DoctorAddPresenterA.addFriend to checkFriendList,
 * together with the doctor model captured when addFriend subscribed.
 */
package com.bm.presentation.booking;

import com.bm.presentation.model.IDoctorDetailModel;

import java.util.List;

import rx.functions.Action1;

final class DoctorFriendCheckAction2 implements Action1 {
    private final DoctorAddPresenterA presenter;
    private final IDoctorDetailModel model;

    private DoctorFriendCheckAction2(DoctorAddPresenterA presenter, IDoctorDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    public static Action1 create(DoctorAddPresenterA presenter, IDoctorDetailModel model) {
        return new DoctorFriendCheckAction2(presenter, model);
    }

    @Override
    public void call(Object entities) {
        // The payload is the unwrapped getData() of the response, cast to List; checkFriendList
        // treats null and empty the same way.
        this.presenter.checkFriendList(this.model, (List)entities);
    }
}
