/*
 * Implements CityDataSource as a no-op in which each method emits one null and completes.
 */
package com.bm.data.datasource.stub;

import com.bm.callback.ProgressListener;
import com.bm.data.datasource.CityDataSource;
import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

import rx.Observable;

public class EmptyCityDataSource implements CityDataSource {

    /**
     * The parameter names differ from those in CityDataSource, but only the seven String positions
     * matter for the override, and all of them are ignored here.
     */
    @Override
    public Observable<UniResultSingleData<Object>> updateUserInfo(String fullName, String gender,
                                                                  String headImg, String idType, String idNumber, String userId, String imId) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResultSingleData<UserInfo>> getUserInfo(String token, String userId, ProgressListener... listener) {
        return Observable.just(null);
    }

    @Override
    public Observable<UniResult<CityEntity>> listCities() {
        return Observable.just(null);
    }
}
