package com.bm.ui.main;

import java.util.List;

import rx.functions.Func1;

/**
 * Picks a contact through MainActivity.firstContact; it has no state, so a single instance is
 * reused.
 */
final class ListMapper implements Func1<List<ContactLocal>, ContactLocal> {

    private static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {

    }

    public static Func1<List<ContactLocal>, ContactLocal> getInstance() {
        return INSTANCE;
    }

    @Override
    public ContactLocal call(List<ContactLocal> contactLocals) {
        return MainActivity.firstContact(contactLocals);
    }
}
