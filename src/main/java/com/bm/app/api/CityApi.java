package com.bm.app.api;

import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;

import rx.Observable;

public interface CityApi {
    Observable<UniResult<CityEntity>> getCities();

    /**
     * Seven positional Strings, including two image tokens; a swapped pair still compiles.
     */
    Observable<UniResultSingleData<Object>> saveCity(String token, String spec, String imageToken, String imageToken2, String keyword, String gender, String uid);

    Observable<UniResultSingleData<UserInfo>> getCityUserInfo(String fid, String mid);
}
