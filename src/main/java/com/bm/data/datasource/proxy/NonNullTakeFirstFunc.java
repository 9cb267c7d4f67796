/*
 * A single shared predicate that makes the same test as NonNullFilterFunc: true for any non-null
 * item, so takeFirst skips nulls until the first real value.
 */
package com.bm.data.datasource.proxy;

import rx.functions.Func1;

final class NonNullTakeFirstFunc implements Func1 {

    private static final NonNullTakeFirstFunc INSTANCE = new NonNullTakeFirstFunc();

    private NonNullTakeFirstFunc() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o != null;
    }
}
