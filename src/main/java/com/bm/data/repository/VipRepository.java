/*
 * Fetches VIP price kinds and privileges from the VIP info data source and converts them into
 * ConfigInfo and CategoryInfo through two injected converters. Buying a VIP passes seven strings
 * straight to the data source.
 */
package com.bm.data.repository;

import com.bm.app.api.CategoryApi;
import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ConfigInfo;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.VipPriceKinds;
import com.bm.data.entity.VipPrivilege;
import com.bm.data.mapper.VipPriceKindsMapper;
import com.bm.data.mapper.VipPrivilegeMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VipRepository implements CategoryApi {

  @Bean(VipPriceKindsMapper.class)
  protected Mapper<VipPriceKinds, ConfigInfo> vipPriceKindsConverter;

  @Bean(VipPrivilegeMapper.class)
  protected Mapper<VipPrivilege, CategoryInfo> vipPrivilegeConverter;

  @Override
  public Observable<UniResult<ConfigInfo>> listVipPrices() {
    return DataSourceFactory.vipInfoDataSource()
        .listVipPrice()
        .map(this::convertVipPriceKinds);
  }

  /**
   * Reads vipPriceKindsConverter when a result arrives, not when listVipPrices is called.
   */
  private UniResult convertVipPriceKinds(UniResult result) {
    return new UniResultMapper<>(vipPriceKindsConverter).map(result);
  }

  @Override
  public Observable<UniResult<CategoryInfo>> listVipPrivileges() {
    return DataSourceFactory.vipInfoDataSource()
        .listVipPrivilege()
        .map(this::convertVipPrivileges);
  }

  /**
   * Uses the same late read for the privilege converter.
   */
  private UniResult convertVipPrivileges(UniResult result) {
    return new UniResultMapper<>(vipPrivilegeConverter).map(result);
  }

  @Override
  public Observable<UniResult<Object>> buyVip(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
    // The seven arguments keep their positions. Nothing here names, checks or converts them, so
    // callers must order them as the data source's buyVip expects.
    return DataSourceFactory.vipInfoDataSource().buyVip(s1, s2, s3, s4, s5, s6, s7);
  }
}
