/*
 * Stateless Func1 shared as one instance: it casts each emitted item to UniResult and returns that
 * result's data field through DoctorContactPresenter.extractData.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactDataExtractor implements Func1 {
    private static final ContactDataExtractor INSTANCE = new ContactDataExtractor();

    private ContactDataExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return DoctorContactPresenter.extractData((UniResult) v);
    }
}
