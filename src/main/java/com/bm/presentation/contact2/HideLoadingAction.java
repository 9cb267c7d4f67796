/*
 * Action0 holding one ContactDoctorView: DoctorContactPresenter.loadContacts runs it when the
 * stream completes or fails, and it calls refresh on that view.
 */
package com.bm.presentation.contact2;

import com.bm.presentation.view.health.ContactDoctorView;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
    private final ContactDoctorView view;

    private HideLoadingAction(ContactDoctorView view) {
        this.view = view;
    }

    public static Action0 create(ContactDoctorView view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
