/*
 * Local-database operations on baby-plan records, called by BabyPlanDbDataSource.
 */
package com.bm.data.datasource.db.notification;

import com.bm.data.entity.BabyPlanRecord;

import java.util.List;

/**
 * Every method may throw. BabyPlanDbDataSource turns any throw into code 201 carrying the exception
 * message.
 */
public interface IBabyPlanDbService {

    List<BabyPlanRecord> queryRecent(String bid, int count) throws Exception;

    /**
     * Pages by startPage and pageSize, unlike IContactDbService.queryPage, which takes offset and
     * num.
     */
    List<BabyPlanRecord> queryRecordsPage(String bid, int startPage, int pageSize, boolean rs) throws Exception;

    void insert(BabyPlanRecord record) throws Exception;

    void delete(String id) throws Exception;

}
