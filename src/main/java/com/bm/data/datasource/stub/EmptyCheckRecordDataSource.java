/*
 * Implements ICheckRecordDataSource as a no-op. Every method returns Observable.just(null), a
 * stream that delivers one null value and then completes, with no error and no work done.
 */
package com.bm.data.datasource.stub;

import com.bm.callback.ProgressListener;
import com.bm.data.datasource.ICheckRecordDataSource;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;

import rx.Observable;

public class EmptyCheckRecordDataSource implements ICheckRecordDataSource {
    @Override
    public Observable<UniResult<CheckItem>> all(String updateTime) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<CheckItem>> single(String id, int type) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<Object>> save(String id, int type,
                                                        String value) {
        return Observable.just(null);
    }

    /**
     * Even when paths and listeners are supplied, nothing is uploaded and no listener is called,
     * and the result is the same single null.
     */
    @Override
    public Observable<UniResult<FileInfo>> upload(String id, String[] paths,
                                                  ProgressListener... listener) {
        return Observable.just(null);
    }
}
