/*
 * Shared Rx function that casts each item to a List and returns OpenImManager.isNonEmpty's result;
 * non-List items fail the cast.
 */
package com.bm.service;

import java.util.List;

import rx.functions.Func1;

final class ListTransformer implements Func1 {
    private static final ListTransformer instance = new ListTransformer();

    private ListTransformer() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return OpenImManager.isNonEmpty((List) data);
    }
}
