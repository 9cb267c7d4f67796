package com.bm.ui.main;

import com.bm.app.model.Contact2;

import java.util.List;

import rx.functions.Func1;

/**
 * A predicate over a contact list that delegates to MainActivity.isNotEmpty; it has no state,
 * so one instance is reused.
 */
final class ListTransformer implements Func1<List<Contact2>, Boolean> {

    private static final ListTransformer INSTANCE = new ListTransformer();

    private ListTransformer() {

    }

    public static Func1<List<Contact2>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<Contact2> contactLocals) {
        return MainActivity.isNotEmpty(contactLocals);
    }
}
