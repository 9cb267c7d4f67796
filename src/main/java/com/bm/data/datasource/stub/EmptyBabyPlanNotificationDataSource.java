/*
 * Implements BabyPlanNotificationDataSource without any storage. save, delete and find each ignore
 * their arguments and emit a single null before completing, so callers must null-check the
 * UniResult they receive.
 */
package com.bm.data.datasource.stub;

import com.bm.data.datasource.BabyPlanNotificationDataSource;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.data.entity.UniResult;

import rx.Observable;

public class EmptyBabyPlanNotificationDataSource implements BabyPlanNotificationDataSource {
    @Override
    public Observable<UniResult<Object>> delete(String id) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<BabyPlanNotification>> find(String userId, int page) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<Object>> save(BabyPlanNotification notification) {
        return Observable.just(null);
    }
}
