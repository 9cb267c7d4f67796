/*
 * Stateless Func1 shared as one instance and used in flatMap: it turns one List into an Observable
 * that emits each element in order, so the items flow on one at a time.
 */
package com.bm.presentation.contact2;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class FlattenListFunc implements Func1 {
    private static final FlattenListFunc INSTANCE = new FlattenListFunc();

    private FlattenListFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object v) {
        return Observable.from((List) v);
    }
}
