/*
 * Action0 holding one ContactDoctorView: deleteContact runs it when the delete request is
 * subscribed, and it calls showLoadingDialog on that view.
 */
package com.bm.presentation.contact2;

import com.bm.presentation.view.health.ContactDoctorView;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
    private final ContactDoctorView view;

    private ShowProgressAction(ContactDoctorView view) {
        this.view = view;
    }

    public static Action0 create(ContactDoctorView view) {
        return new ShowProgressAction(view);
    }

    @Override
    public void call() {
        view.showLoadingDialog();
    }
}
