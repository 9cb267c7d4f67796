/*
 * Groups a city listing with reading and updating a user's profile, and each call returns an
 * Observable of a UniResult wrapper.
 */
package com.bm.data.datasource;

import com.bm.callback.ProgressListener;
import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

import rx.Observable;

public interface CityDataSource {
    Observable<UniResult<CityEntity>> listCities();

    Observable<UniResultSingleData<Object>> updateUserInfo(String userId, String name,
                                                           String mobile, String address, String idCard, String gender, String sendName);

    /**
     * The trailing varargs listener takes zero or more progress listeners, so a call with only the
     * id and name compiles.
     */
    Observable<UniResultSingleData<UserInfo>> getUserInfo(String userId, String name,
                                                          ProgressListener... listener);
}
