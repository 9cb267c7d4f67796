/*
 * Declares calls to list a user's albums page by page, delete an album with extra params, and
 * upload album covers with optional progress listeners.
 */
package com.bm.app.api;

import com.bm.app.model.AlbumDto;
import com.bm.callback.ProgressListener;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface PageApi {
    Observable<UniResult<AlbumDto>> listAlbums(String userId, Page page);

    Observable<UniResult<Object>> deleteAlbum(String id, Map<String, Object> params);

    Observable<UniResult<Object>> uploadAlbum(String userId, String userType, String ext, String name, String[] coverPaths, final ProgressListener... progressListeners);
}
