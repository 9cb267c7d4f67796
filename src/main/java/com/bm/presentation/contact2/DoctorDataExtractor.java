/*
 * Stateless Func1 shared as one instance and used by ContactListPresenter.loadContacts: it casts
 * each item to UniResult and returns its data field through ContactListPresenter.extractData.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DoctorDataExtractor implements Func1 {
    private static final DoctorDataExtractor INSTANCE = new DoctorDataExtractor();

    private DoctorDataExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return ContactListPresenter.extractData((UniResult) v);
    }
}
