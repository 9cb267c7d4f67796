/*
 * A singleton Func1 that casts each item to a Map and passes it to AccountDataSource.toCodeResult;
 * a non-Map item throws ClassCastException.
 */
package com.bm.data.datasource.account;

import java.util.Map;

import rx.functions.Func1;

final class CodeResultMapper implements Func1 {
    private CodeResultMapper() {
    }

    private static final CodeResultMapper instance = new CodeResultMapper();

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return AccountDataSource.toCodeResult((Map)o);
    }
}
