/*
 * Filter predicate for the contact-list lookup in addContact: delegates to isContactSuccess, so
 * only non-null results with code 601 pass, and anything else is dropped without an error.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactResultFilter implements Func1 {
    private static final ContactResultFilter INSTANCE = new ContactResultFilter();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private ContactResultFilter() {
    }

    @Override
    public Object call(Object o) {
        return AddContactPresenter.isContactSuccess((UniResult) o);
    }
}
