/*
 * Declares Observable-returning baby plan record calls: save, delete by id, and listing a user's
 * records by page, or by page, size and date order.
 */
package com.bm.data.datasource;

import com.bm.data.entity.BabyPlanRecord;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface BabyPlanDataSource {
    Observable<UniResult<Object>> save(BabyPlanRecord record);

    Observable<UniResult<Object>> delete(String id);

    Observable<UniResult<BabyPlanRecord>> find(String userId, int page);

    Observable<UniResult<BabyPlanRecord>> page(String userId, int page, int size, boolean ascByDate);
}
