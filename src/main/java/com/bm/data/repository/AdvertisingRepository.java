/*
 * Fetches advertising entries from the discovery data source. The injected converter, wrapped in a
 * UniResultMapper, turns each Advertising entity in the result into an AdvertisingDto.
 */
package com.bm.data.repository;

import com.bm.app.api.AuthApi;
import com.bm.app.model.AdvertisingDto;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.Advertising;
import com.bm.data.entity.UniResult;
import com.bm.data.mapper.AdvertisingMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AdvertisingRepository implements AuthApi {

  @Bean(AdvertisingMapper.class)
  protected Mapper<Advertising, AdvertisingDto> advertisingConverter;

  @Override
  public Observable<UniResult<AdvertisingDto>> listAdvertising() {
    // Every call passes the fixed argument 1. The UniResultMapper is built when listAdvertising
    // runs, so it keeps the converter the field held at that moment, even if a binder rebinds the
    // field before items arrive.
    return DataSourceFactory.discoverDataSource()
        .listAdvertising(1)
        .map(new UniResultMapper<>(advertisingConverter)::map);
  }
}
