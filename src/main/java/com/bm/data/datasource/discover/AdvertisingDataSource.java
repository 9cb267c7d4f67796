/*
 * Serves advertising lists by building AdvertisingApi from the default Retrofit on each call and
 * passing the page number straight through as the ad query parameter.
 */
package com.bm.data.datasource.discover;

import com.bm.data.datasource.IDiscoverDataSource;
import com.bm.data.entity.Advertising;
import com.bm.data.entity.UniResult;
import com.app.net.ApiClient;

import rx.Observable;

public class AdvertisingDataSource implements IDiscoverDataSource {
    @Override
    public Observable<UniResult<Advertising>> listAdvertising(int page) {
        AdvertisingApi api=ApiClient.getDefaultRetrofit().create(AdvertisingApi.class);
        return api.getAppAd(page);
    }
}
