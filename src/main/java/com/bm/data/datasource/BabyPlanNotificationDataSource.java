/*
 * Declares Observable-returning baby plan notification calls: save one, delete one by id, and list
 * a user's notifications by page.
 */
package com.bm.data.datasource;

import com.bm.data.entity.BabyPlanNotification;
import com.bm.data.entity.UniResult;

import rx.Observable;

public interface BabyPlanNotificationDataSource {
    Observable<UniResult<Object>> save(BabyPlanNotification notification);

    Observable<UniResult<Object>> delete(String id);

    Observable<UniResult<BabyPlanNotification>> find(String userId, int page);
}
