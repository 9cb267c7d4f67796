/*
 * Implements IHeartDataSource as a no-op in which every call emits a single null item and
 * completes.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.IHeartDataSource;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import rx.Observable;

public class EmptyHeartDataSource implements IHeartDataSource {
    @Override
    public Observable<UniResult<HeartRate>> page(String filter, Page page) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> delete(String id) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(HeartRate data) {
        return Observable.just(null);
    }

    /**
     * latest returns the bare HeartRate type, so the emitted item is a null HeartRate itself, not
     * a wrapper holding nothing.
     */
    @Override
    public Observable<HeartRate> latest(String filter) {
        return Observable.just(null);
    }
}
