/*
 * Adapts the baby-plan data source to DeviceApi. DeviceInfo models are unmapped to BabyPlanRecord
 * entities before saving, and fetched entities are mapped back to DeviceInfo. Deletes pass through
 * by id. The data source is looked up through DataSourceFactory on each call.
 */
package com.bm.data.repository;

import com.bm.app.api.DeviceApi;
import com.bm.app.model.DeviceInfo;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.data.entity.UniResult;
import com.bm.data.mapper.BabyPlanRecordMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BabyPlanRecordRepository implements DeviceApi {


    /**
     * The mapper works both ways here: unmap for saving and map for fetching.
     */
    @Bean(BabyPlanRecordMapper.class)
    protected TwoWayMapper<BabyPlanRecord, DeviceInfo> converter;

    @Override
    public Observable<UniResult<Object>> saveRecord(DeviceInfo deviceInfo) {
        // Conversion happens eagerly, so a failing unmap throws from saveRecord itself instead of
        // reaching the Observable's error path.
        BabyPlanRecord record = converter.unmap(deviceInfo);
        return DataSourceFactory.babyPlanDataSource().save(record);
    }

    @Override
    public Observable<UniResult<Object>> deleteRecord(String id) {
        return DataSourceFactory.babyPlanDataSource().delete(id);
    }

    @Override
    public Observable<UniResult<DeviceInfo>> fetchRecords(String u_id, int page, int pageSize, boolean forceUpdate) {
        // The four arguments are only forwarded to the data source's page. What forceUpdate
        // changes is decided there, and each emitted result is then mapped to DeviceInfo.
        return DataSourceFactory.babyPlanDataSource().page(u_id, page, pageSize, forceUpdate)
                .map(new UniResultMapper<>(converter)::map);
    }

    @Override
    public Observable<UniResult<DeviceInfo>> fetchRecordPage(String u_id, int page) {
        // Passes no pageSize or forceUpdate; those are left to the data source's find.
        return DataSourceFactory.babyPlanDataSource().find(u_id, page)
                .map(new UniResultMapper<>(converter)::map);
    }
}
