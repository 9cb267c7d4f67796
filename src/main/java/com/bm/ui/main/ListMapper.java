/*
 * Stateless function that reduces a contact list to one contact through MainActivity.firstContact;
 * because it holds no state, getInstance returns one shared instance.
 */
package com.bm.ui.main;

import com.bm.app.model.Contact2;

import java.util.List;

import rx.functions.Func1;

final class ListMapper implements Func1<List<Contact2>, Contact2> {

    private static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {

    }

    public static Func1<List<Contact2>, Contact2> getInstance() {
        return INSTANCE;
    }

    @Override
    public Contact2 call(List<Contact2> contactLocals) {
        return MainActivity.firstContact(contactLocals);
    }
}
