package com.bm.data.datasource.babyplan;

import com.bm.data.entity.BabyPlanRecord;

import java.util.List;

/**
 * Every method may throw. BabyPlanDataSource turns any throw into code 201 carrying the exception
 * message.
 */
public interface BabyPlanDao {

    List<BabyPlanRecord> queryRecent(String bid, int count) throws Exception;

    List<BabyPlanRecord> queryRecordsPage(String bid, int startPage, int pageSize, boolean rs) throws Exception;

    void insert(BabyPlanRecord record) throws Exception;

    void delete(String id) throws Exception;

}
