/*
 * Stateless Func1 predicate shared as one instance and used by ContactListPresenter.loadContacts:
 * it passes a UniResult only when isSuccess finds it non-null with code 601.
 */
package com.bm.presentation.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessResultFilter implements Func1 {
    private static final SuccessResultFilter INSTANCE = new SuccessResultFilter();

    private SuccessResultFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return ContactListPresenter.isSuccess((UniResult) v);
    }
}
