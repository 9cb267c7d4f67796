/*
 * Shared Rx mapping function that casts each item to a List and returns whatever
 * OpenImManager.firstContact derives from it.
 */
package com.bm.service;

import java.util.List;

import rx.functions.Func1;

final class ListMapper implements Func1 {
    private static final ListMapper instance = new ListMapper();

    private ListMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return OpenImManager.firstContact((List) data);
    }
}
