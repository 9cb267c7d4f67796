/*
 * Adapts the notification data source to ItemApi. Deletes pass straight through by id. Fetched
 * pages of BabyPlanNotification entities become ItemInfo models through the converter, and
 * ItemInfo models are turned back into entities before saving. Each call gets the data source from
 * DataSourceFactory and returns its Observable.
 */
package com.bm.data.repository;

import com.bm.app.api.ItemApi;
import com.bm.app.model.ItemInfo;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.data.entity.UniResult;
import com.bm.data.mapper.BabyPlanNotificationMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class BabyPlanNotificationRepository implements ItemApi {

    @Bean(BabyPlanNotificationMapper.class)
    protected TwoWayMapper<BabyPlanNotification, ItemInfo> converter;

    @Override
    public Observable<UniResult<Object>> deleteNotification(String n_id) {
        return DataSourceFactory.babyPlanNotificationDataSource().delete(n_id);
    }

    @Override
    public Observable<UniResult<ItemInfo>> fetchNotifications(String u_id, int page) {
        // The UniResultMapper wraps the converter held when this method is called, and it maps
        // each result only as it is emitted.
        return DataSourceFactory.babyPlanNotificationDataSource().find(u_id, page)
                .map(new UniResultMapper<>(converter)::map);
    }

    @Override
    public Observable<UniResult<Object>> saveNotification(ItemInfo item) {
        // unmap runs right away, before anything subscribes, so a conversion failure throws from
        // this method rather than through the Observable.
        return DataSourceFactory.babyPlanNotificationDataSource().save(converter.unmap(item));
    }
}
