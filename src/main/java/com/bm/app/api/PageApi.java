package com.bm.app.api;

import com.bm.app.model.AlbumDto;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface PageApi {
    Observable<UniResult<AlbumDto>> getAlbums(String code, Page pageInfo);

    /**
     * listeners is varargs, so callers may pass none; url travels apart from code.
     */
    Observable<UniResult<Object>> publishAlbum(String url, String code, String phone, String body, String[] imageUrls, ProgressListener... listeners);

    Observable<UniResult<Object>> updateAlbum(String code, Map<String, Object> params);
}
