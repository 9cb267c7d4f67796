/*
 * Shared Rx function that casts each item to UniResult and returns OpenImManager.isResultPresent's
 * result; getInstance always returns the same eagerly created object.
 */
package com.bm.service;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultTransformer implements Func1 {
    private static final UniResultTransformer instance = new UniResultTransformer();

    private UniResultTransformer() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return OpenImManager.isResultPresent((UniResult) data);
    }
}
