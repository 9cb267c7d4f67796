/*
 * Implements BabyPlanDataSource with no storage. Each of the four calls ignores its arguments and
 * returns Observable.just(null), which emits one null item and completes, so subscribers get a
 * null UniResult rather than an error or an empty stream.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.BabyPlanDataSource;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.data.entity.UniResult;

import rx.Observable;

public class EmptyBabyPlanDataSource implements BabyPlanDataSource {
    @Override
    public Observable<UniResult<Object>> save(BabyPlanRecord record) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> delete(String id) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<BabyPlanRecord>> page(String userId, int page, int size, boolean ascByDate) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<BabyPlanRecord>> find(String userId, int page) {
        return Observable.just(null);
    }
}
