/*
 * Gson TypeToken for ResultMessage<FileInfo>, which FileInfoParser.resultMessageType() hands to
 * parseResultMessage; it stores the parser.
 */
package com.bm.data.parser;

import com.bm.data.entity.FileInfo;
import com.bm.data.entity.ResultMessage;
import com.google.gson.reflect.TypeToken;

class FileInfoResultMessageType extends TypeToken<ResultMessage<FileInfo>> {
    final FileInfoParser parser;

    FileInfoResultMessageType(FileInfoParser outerType) {
        this.parser = outerType;
    }
}
