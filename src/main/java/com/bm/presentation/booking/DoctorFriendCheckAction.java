/*
 * Links the contact lookup in DoctorDetailPresenter2.addContact to handleFriendCheck. It keeps the
 * doctor chosen when addContact was called, so the list that is emitted can be judged against that
 * doctor.
 */
package com.bm.presentation.booking;

import com.bm.presentation.model.IDoctorDetailModel;

import java.util.List;

import rx.functions.Action1;

/**
 * @see DoctorDetailPresenter2#handleFriendCheck(IDoctorDetailModel, List)
 */
final class DoctorFriendCheckAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;
    private final IDoctorDetailModel model;

    private DoctorFriendCheckAction(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel iDoctorDetailModel) {
        presenter = doctorDetailPresenter2;
        model = iDoctorDetailModel;
    }

    public static Action1 of(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel iDoctorDetailModel) {
        return create(doctorDetailPresenter2, iDoctorDetailModel);
    }

    private static Action1 create(DoctorDetailPresenter2 doctorDetailPresenter2, IDoctorDetailModel iDoctorDetailModel) {
        return new DoctorFriendCheckAction(doctorDetailPresenter2, iDoctorDetailModel);
    }

    @Override
    public void call(Object list) {
        // The emitted value must be a List or null. ContactDataFunc does not filter out null, and
        // handleFriendCheck treats null like an empty list and sends the add request.
        presenter.handleFriendCheck(model, (List) list);
    }
}
