/*
 * A stateless predicate shared as one instance. It answers true for any non-null item, so filter
 * drops the nulls that target observables emit.
 */
package com.bm.data.datasource.proxy;

import rx.functions.Func1;

final class NonNullFilterFunc implements Func1 {

    private static final NonNullFilterFunc INSTANCE = new NonNullFilterFunc();

    private NonNullFilterFunc() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
