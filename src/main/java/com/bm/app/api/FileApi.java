/*
 * Declares calls over check items keyed by u_id: list all, fetch or save the one for a given
 * c_cycle, and upload files for that user.
 */
package com.bm.app.api;

import com.bm.app.model.FileRecord;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface FileApi {
    Observable<UniResult<FileRecord>> listCheckItems(String u_id);

    Observable<UniResultSingleData<FileRecord>> fetchCheckItem(String u_id, int c_cycle);

    Observable<UniResultSingleData<Object>> saveCheckItem(String u_id, int c_cycle, String dirty);

    /**
     * progress is varargs, so callers may pass no listener, one, or several.
     */
    Observable<UniResult<FileInfo>> uploadCheckFile(String u_id, String[] filePaths, ProgressListener... progress);
}
