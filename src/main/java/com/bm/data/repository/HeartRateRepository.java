/*
 * Converts between heart-rate entities and HeartRateDto through one two-way converter. Reads (the
 * paged list and the latest value) map entities to DTOs. Saving unmaps the DTO back into an entity
 * before handing it to the heart data source. Deletion passes the id straight through.
 */
package com.bm.data.repository;

import com.bm.app.api.ProductApi;
import com.bm.app.model.HeartRateDto;
import com.bm.common.mapper.TwoWayMapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.HeartRateMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class HeartRateRepository implements ProductApi {


  @Bean(HeartRateMapper.class)
  protected TwoWayMapper<HeartRate, HeartRateDto> heartRateConverter;

  @Override
  public Observable<UniResult<HeartRateDto>> pageHeartRates(String accountId, Page page) {
    return DataSourceFactory.heartDataSource()
        .page(accountId, page)
        .map(new UniResultMapper<>(heartRateConverter)::map);
  }

  @Override
  public Observable<UniResult<Object>> deleteHeartRate(String id) {

    return DataSourceFactory.heartDataSource().delete(id);
  }

  @Override
  public Observable<UniResult<Object>> saveHeartRate(HeartRateDto heartRate) {
    // The DTO is unmapped as soon as saveHeartRate is called, before anything subscribes, so an
    // exception thrown by unmap reaches the caller directly.
    return DataSourceFactory.heartDataSource()
        .save(heartRateConverter.unmap(heartRate));
  }

  @Override
  public Observable<HeartRateDto> latestHeartRate(String accountId) {
    // The method reference captures heartRateConverter at call time. If the field is still null,
    // Java throws NullPointerException here.
    return DataSourceFactory.heartDataSource()
        .latest(accountId)
        .map(heartRateConverter::map);
  }
}
