/*
 * Stateless Action1 shared as one instance and used as a doOnNext tap in the doctor contact
 * stream: it logs each Contact2 as JSON through DoctorContactPresenter.logModel and leaves the
 * stream unchanged.
 */
package com.bm.presentation.contact2;

import com.bm.app.model.Contact2;

import rx.functions.Action1;

final class ContactLogAction implements Action1 {
    private static final ContactLogAction INSTANCE = new ContactLogAction();

    private ContactLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        DoctorContactPresenter.logModel((Contact2) v);
    }
}
