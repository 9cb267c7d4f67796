/*
 * Map step in addContact that pulls the data out of a UniResult. ContactResultCheckFunc runs
 * before it, so a null reply never reaches the cast.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactDataFunc implements Func1 {
    private static final ContactDataFunc instance = new ContactDataFunc();

    private ContactDataFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
