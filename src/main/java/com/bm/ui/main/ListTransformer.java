package com.bm.ui.main;

import java.util.List;

import rx.functions.Func1;

/**
 * A predicate over a contact list that delegates to MainActivity.isListPresent; it has no state,
 * so one instance is reused.
 */
final class ListTransformer implements Func1<List<ContactLocal>, Boolean> {

    private static final ListTransformer INSTANCE = new ListTransformer();

    private ListTransformer() {

    }

    public static Func1<List<ContactLocal>, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(List<ContactLocal> contactLocals) {
        return MainActivity.isListPresent(contactLocals);
    }
}
