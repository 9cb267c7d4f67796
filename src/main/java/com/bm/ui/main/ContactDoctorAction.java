/*
 * Subscriber action that hands each emitted doctor model to the activity's openContactDetail;
 * instances come only from create, which wraps the given activity.
 */
package com.bm.ui.main;

import com.bm.presentation.model.IContactDoctorModel;

import rx.functions.Action1;

final class ContactDoctorAction implements Action1<IContactDoctorModel> {
    private final MainActivity activity;

    private ContactDoctorAction(MainActivity activity) {
        this.activity = activity;
    }

    public static Action1<IContactDoctorModel> create(MainActivity activity) {
        return new ContactDoctorAction(activity);
    }

    @Override
    public void call(IContactDoctorModel doctor) {
        activity.openContactDetail(doctor);
    }
}
