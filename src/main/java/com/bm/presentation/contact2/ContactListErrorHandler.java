/*
 * Stateless Action1 shared as one instance and used as the error callback of
 * ContactListPresenter.loadContacts: it casts the error to Throwable and prints its stack trace.
 */
package com.bm.presentation.contact2;

import rx.functions.Action1;

final class ContactListErrorHandler implements Action1 {
    private static final ContactListErrorHandler INSTANCE = new ContactListErrorHandler();

    private ContactListErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        ((Throwable) v).printStackTrace();
    }
}
