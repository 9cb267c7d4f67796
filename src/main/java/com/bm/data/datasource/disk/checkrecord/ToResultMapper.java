/*
 * Adapts CheckRecordDiskDataSource.toResult into an RxJava Func1 that wraps the non-null
 * check-record list in a UniResult with code 601.
 */
package com.bm.data.datasource.disk.checkrecord;

import java.util.List;

import rx.functions.Func1;

final class ToResultMapper implements Func1 {
    private static final Func1 INSTANCE = new ToResultMapper();

    private ToResultMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg0) {
        return CheckRecordDiskDataSource.toResult((List) arg0);
    }
}
