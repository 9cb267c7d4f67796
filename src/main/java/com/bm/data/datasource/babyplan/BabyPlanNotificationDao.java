package com.bm.data.datasource.babyplan;

import com.bm.data.entity.BabyPlanNotification;

import java.util.List;

/**
 * BabyPlanNotificationDataSource catches any exception thrown here and reports it as code 201.
 */
public interface BabyPlanNotificationDao {

    List<BabyPlanNotification> queryNotifications(String bid, int size) throws Exception;

    void insert(BabyPlanNotification record) throws Exception;

    void delete(String cid) throws Exception;
}
