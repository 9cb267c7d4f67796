/*
 * Adapts DiskCache.openOutputStream into an RxJava Func1 that opens a truncating FileOutputStream
 * on the File passed down the DiskCache.put chain.
 */
package com.bm.data.datasource.disk;

import java.io.File;

import rx.functions.Func1;

final class FileOutputStreamMapper implements Func1 {
    private static final FileOutputStreamMapper INSTANCE = new FileOutputStreamMapper();

    private FileOutputStreamMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return DiskCache.openOutputStream((File) obj);
    }
}
