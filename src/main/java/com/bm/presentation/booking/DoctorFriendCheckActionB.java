/*
 * Delivers the contact-list lookup result of DoctorAddPresenterB.addFriend to checkFriendList,
 * together with the doctor model captured when addFriend subscribed.
 */
package com.bm.presentation.booking;

import com.bm.presentation.model.IDoctorDetailModel;

import java.util.List;

import rx.functions.Action1;

final class DoctorFriendCheckActionB implements Action1 {
    private final DoctorAddPresenterB presenter;
    private final IDoctorDetailModel model;

    private DoctorFriendCheckActionB(DoctorAddPresenterB presenter, IDoctorDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    public static Action1 create(DoctorAddPresenterB presenter, IDoctorDetailModel model) {
        return new DoctorFriendCheckActionB(presenter, model);
    }

    @Override
    public void call(Object entities) {
        // The payload is DataExtractFuncB's unwrapped data, cast to List; a null or empty list
        // leads checkFriendList to send the add request.
        this.presenter.checkFriendList(this.model, (List) entities);
    }
}
