/*
 * Wraps the fixed string of as an RxJava Func1. Each call casts its argument to String, so a
 * non-String item throws ClassCastException, and returns Util2.doesNotStartWith(of, item).
 */
package com.bm.util;

import rx.functions.Func1;

final class StringKeyFunc implements Func1 {

    private final String of;

    private StringKeyFunc(String of) {
        this.of = of;
    }

    public static Func1 of(String of) {
        return new StringKeyFunc(of);
    }

    private static Func1 create(String of) {
        return new StringKeyFunc(of);
    }

    @Override
    public Object call(Object o) {
        return Util2.doesNotStartWith(of, (String) o);
    }
}
