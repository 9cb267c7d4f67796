/*
 * Adapts DiskCache.isExistingFile into an RxJava filter predicate, so DiskCache.put drops a null
 * or not-yet-existing backup file instead of creating it.
 */
package com.bm.data.datasource.disk;

import java.io.File;

import rx.functions.Func1;

final class ExistingFileFilter implements Func1 {
    private static final ExistingFileFilter INSTANCE = new ExistingFileFilter();

    private ExistingFileFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(DiskCache.isExistingFile((File) obj));
    }
}
