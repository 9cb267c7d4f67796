/*
 * Adapts DiskCache.getCacheFile into an RxJava Func1. In DiskCache.put, it turns the emitted
 * FileProvider into the backup File for the key captured at construction.
 */
package com.bm.data.datasource.disk;

import rx.functions.Func1;

final class CacheFileMapper implements Func1 {
    private final String key;

    private CacheFileMapper(String key) {
        this.key = key;
    }

    public static Func1 forKey(String key) {
        return create(key);
    }

    private static Func1 create(String key) {
        return new CacheFileMapper(key);
    }

    @Override
    public Object call(Object obj) {
        return DiskCache.getCacheFile(this.key, (FileProvider) obj);
    }
}
