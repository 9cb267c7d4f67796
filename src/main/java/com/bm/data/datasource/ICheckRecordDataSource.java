/*
 * Declares check-record calls as RxJava Observables: listing all items or one by id for a user,
 * uploading files, and saving reports.
 */
package com.bm.data.datasource;

import com.bm.callback.ProgressListener;
import com.bm.common.DontProguard;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public interface ICheckRecordDataSource extends DontProguard{
    Observable<UniResult<CheckItem>> all(String userId);

    Observable<UniResultSingleData<CheckItem>> single(String userId, int id);

    Observable<UniResult<FileInfo>> upload(String userId, String filePaths[], ProgressListener... listeners);
    
    /**
     * The reports arrive already serialized as one JSON string and are tied to bizId.
     */
    Observable<UniResultSingleData<Object>> save(String userId, int bizId, String checkReportsJson);
}
