/*
 * Action0 holding one ContactDoctorView: deleteContact runs it when the stream terminates, on
 * success or on error, and it calls showEmpty on that view.
 */
package com.bm.presentation.contact2;

import com.bm.presentation.view.health.ContactDoctorView;

import rx.functions.Action0;

final class DismissDialogAction implements Action0 {
    private final ContactDoctorView view;

    private DismissDialogAction(ContactDoctorView view) {
        this.view = view;
    }

    public static Action0 create(ContactDoctorView view) {
        return new DismissDialogAction(view);
    }

    @Override
    public void call() {
        view.showEmpty();
    }
}
