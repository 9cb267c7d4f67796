/*
 * Implements IVideoDataSource by forwarding to VideoApi through a Retrofit proxy built on each
 * call.
 */
package com.bm.data.datasource.video;

import com.app.net.ApiClient;
import com.bm.data.datasource.IVideoDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoType;
import com.bm.data.entity.ui.Page;

import rx.Observable;

/**
 * Remote video library.
 */
public class VideoDataSource implements IVideoDataSource {
    @Override
    public Observable<UniResult<Video>> listVideos(Object vtId, Page page) {
        // Only page and pageSize are read from the Page, and a null page throws a
        // NullPointerException before any request is made.
        return ApiClient.getDefaultRetrofit().create(VideoApi.class).listVideos(vtId, page.page, page.pageSize);
    }

    @Override
    public Observable<UniResult<VideoType>> listVideoTypes() {
        return ApiClient.getDefaultRetrofit().create(VideoApi.class).listVideoTypes();
    }
}
