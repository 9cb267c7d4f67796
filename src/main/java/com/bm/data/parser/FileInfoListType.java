/*
 * Gson TypeToken for List<FileInfo>, built by FileInfoParser.listType(); it stores that parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.FileInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FileInfoListType extends TypeToken<List<FileInfo>> {
    final FileInfoParser parser;

    FileInfoListType(FileInfoParser outerType) {
        this.parser = outerType;
    }
}
