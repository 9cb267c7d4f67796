/*
 * Local-database operations on baby-plan reminders: a bounded query per bid, insert and delete.
 */
package com.bm.data.datasource.db.notification;

import com.bm.data.entity.BabyPlanNotification;

import java.util.List;

/**
 * BabyPlanNotificationDbDataSource catches any exception thrown here and reports it as code 201.
 */
public interface IBabyPlanNotificationDbService {

    List<BabyPlanNotification> queryNotifications(String bid, int size) throws Exception;

    void insert(BabyPlanNotification record) throws Exception;

    /**
     * BabyPlanNotificationDbDataSource.delete passes its bid argument here as cid.
     */
    void delete(String cid) throws Exception;
}
