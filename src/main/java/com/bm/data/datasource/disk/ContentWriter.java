/*
 * Adapts DiskCache.writeContent into the last map step of DiskCache.put. Given the opened
 * FileOutputStream, it writes the content captured at construction and passes on writeContent's
 * status string.
 */
package com.bm.data.datasource.disk;

import java.io.FileOutputStream;

import rx.functions.Func1;

final class ContentWriter implements Func1 {
    private final String content;

    private ContentWriter(String content) {
        this.content = content;
    }

    public static Func1 forContent(String content) {
        return create(content);
    }

    private static Func1 create(String content) {
        return new ContentWriter(content);
    }

    @Override
    public Object call(Object obj) {
        return DiskCache.writeContent(this.content, (FileOutputStream) obj);
    }
}
