/*
 * Gson TypeToken for FileInfo; it stores the FileInfoParser that creates it, which getType() does
 * not use.
 */
package com.bm.data.parser;

import com.bm.data.entity.FileInfo;
import com.google.gson.reflect.TypeToken;

class FileInfoEntityType extends TypeToken<FileInfo> {
    final FileInfoParser parser;

    FileInfoEntityType(FileInfoParser outerType) {
        this.parser = outerType;
    }
}
