/*
 * Error callback for the contact-list lookup in addContact: casts the delivered Object to
 * Throwable and hands it to showListError, which shows the exception message on the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class ListErrorAction implements Action1 {
    private final AddContactPresenter presenter;

    public static Action1 create(AddContactPresenter presenter) {
        return createInternal(presenter);
    }

    private ListErrorAction(AddContactPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 createInternal(AddContactPresenter presenter) {
        return new ListErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showListError((Throwable) o);
    }
}
