/*
 * Gson TypeToken for UniResult<FileInfo>, which FileInfoParser.uniResultType() hands to
 * parseUniResult; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.google.gson.reflect.TypeToken;

class FileInfoUniResultType extends TypeToken<UniResult<FileInfo>> {
    final FileInfoParser parser;

    FileInfoUniResultType(FileInfoParser outerType) {
        this.parser = outerType;
    }
}
