/*
 * Shared Rx mapping function that casts each item to UniResult and returns whatever
 * OpenImManager.extractData derives from it; other item types fail the cast.
 */
package com.bm.service;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultMapper implements Func1 {
    private static final UniResultMapper instance = new UniResultMapper();

    private UniResultMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object data) {
        return OpenImManager.extractData((UniResult) data);
    }
}
