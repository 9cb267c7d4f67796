package com.bm.app.api;

import com.bm.app.model.FileRecord;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface FileApi {
    Observable<UniResult<FileRecord>> getFile(String id);

    /**
     * Single-data wrapper, unlike getFile, which returns a UniResult.
     */
    Observable<UniResultSingleData<FileRecord>> getFileByType(String id, int type);

    Observable<UniResultSingleData<Object>> updateFile(String id, int status, String name);

    /**
     * target is an array; listeners is varargs and may be left out.
     */
    Observable<UniResult<FileInfo>> uploadFiles(String filePath, String[] target, ProgressListener... listeners);
}
