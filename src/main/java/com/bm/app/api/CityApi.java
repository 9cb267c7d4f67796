/*
 * Declares rx Observable calls to complete a city user's profile fields, fetch that user by openId
 * and uid as UserInfo, and list CityEntity cities.
 */
package com.bm.app.api;

import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

import rx.Observable;

public interface CityApi {
    Observable<UniResultSingleData<Object>> completeCityInfo(String id, String name, String phone, String area, String address, String email, String areaCode);

    Observable<UniResultSingleData<UserInfo>> fetchCityUser(String openId, String uid);

    Observable<UniResult<CityEntity>> listCities();
}
