/*
 * Adapts DiskCache.isNonNullProvider into an RxJava filter predicate, so the DiskCache.put chain
 * stops without error when the emitted FileProvider is null.
 */
package com.bm.data.datasource.disk;

import rx.functions.Func1;

final class NonNullProviderFilter implements Func1 {
    private static final NonNullProviderFilter INSTANCE = new NonNullProviderFilter();

    private NonNullProviderFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(DiskCache.isNonNullProvider((FileProvider) obj));
    }
}
