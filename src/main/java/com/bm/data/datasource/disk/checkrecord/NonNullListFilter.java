/*
 * Adapts CheckRecordDiskDataSource.isNonNullList into an RxJava filter predicate, so all emits
 * nothing when localData returns null.
 */
package com.bm.data.datasource.disk.checkrecord;

import java.util.List;

import rx.functions.Func1;

final class NonNullListFilter implements Func1 {
    private static final Func1 INSTANCE = new NonNullListFilter();

    private NonNullListFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg0) {
        return CheckRecordDiskDataSource.isNonNullList((List) arg0);
    }
}
