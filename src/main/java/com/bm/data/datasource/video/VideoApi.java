/*
 * Retrofit interface for the video library on /app/video. VideoDataSource creates it per call, and
 * its Observables stay cold until subscribed.
 */
package com.bm.data.datasource.video;

import com.bm.data.entity.UniResult;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoType;

import retrofit.http.HTTP;
import retrofit.http.Headers;
import retrofit.http.Query;
import rx.Observable;

/**
 * Video library. Every call is an rpc request: the "_method" header picks the operation.
 */
public interface VideoApi {
    /**
     * Takes no arguments, and the whole type list comes back in one UniResult.
     */
    @HTTP(method = "rpc", path = "/app/video")
    @Headers("_method:listVideoTypes")
    Observable<UniResult<VideoType>> listVideoTypes();

    /**
     * vtId is sent in its text form.
     */
    @HTTP(method = "rpc", path = "/app/video")
    @Headers("_method:listVideos")
    Observable<UniResult<Video>> listVideos(@Query("vtId") Object vtId, @Query("page") int page, @Query("pageSize") int pageSize);
}
