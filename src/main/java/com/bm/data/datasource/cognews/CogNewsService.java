/*
 * Declares the news list call as a Retrofit endpoint: a custom "rpc" method on /app/topic, with
 * the _method header naming the remote operation and paging sent as query parameters.
 */
package com.bm.data.datasource.cognews;

import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;

import rx.Observable;

public interface CogNewsService {

    @HTTP(method = "rpc", path = "/app/topic")
    @Headers({
            "_method:getnewslist",
    })
    Observable<UniResult<CogNews>> getNewsList(@Query("page") int page, @Query("pageSize") int pageSize);
}
