/*
 * Declares one rpc call that fetches app advertisements, with the _method header naming the
 * procedure and ad sent as a query parameter.
 */
package com.bm.data.datasource.discover;

import com.bm.data.entity.Advertising;
import com.bm.data.entity.UniResult;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface AdvertisingApi {
    @HTTP(method = "rpc", path = "/mamimall/advertisement")
    @Headers("_method:getAppAd")
    Observable<UniResult<Advertising>> getAppAd(@Query("ad") int ad);
}
