/*
 * Third dial pipeline step: turns the response body into a JSON string with toJson2 for
 * ParseMapFunc to parse.
 */
package com.bm.ui.pay;

import com.bm.util.Util2;

import rx.functions.Func1;

final class UnwrapFunc implements Func1 {
    private static final UnwrapFunc INSTANCE = new UnwrapFunc();

    private UnwrapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return Util2.toJson2(o);
    }
}
