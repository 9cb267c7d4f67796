/*
 * Handles account and city requests by passing each call to the city data source from
 * DataSourceFactory and returning that data source's Observable unchanged. The class holds no
 * state and maps no results, so its methods can be called in any order.
 */
package com.bm.data.repository;

import com.bm.app.api.CityApi;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AccountRepository implements CityApi {

  @Override
  public Observable<UniResultSingleData<Object>> completeCityInfo(
      String id,
      String name,
      String phone,
      String area,
      String address,
      String email,
      String areaCode
  ) {
    // The arguments go through in the same order they arrive, so the data source's updateUserInfo
    // receives id, name, phone, area, address, email and areaCode in that order.
    return DataSourceFactory.cityDataSource()
        .updateUserInfo(id, name, phone, area, address, email, areaCode);
  }

  @Override
  public Observable<UniResultSingleData<UserInfo>> fetchCityUser(String openId, String uid) {
    return DataSourceFactory.cityDataSource()
        .getUserInfo(openId, uid);
  }

  @Override
  public Observable<UniResult<CityEntity>> listCities() {
    return DataSourceFactory.cityDataSource().listCities();
  }
}
