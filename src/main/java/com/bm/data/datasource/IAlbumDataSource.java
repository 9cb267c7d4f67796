/*
 * Declares album calls as RxJava Observables: a paged listing for a user, deletion driven by a
 * parameter map, and a multi-file upload.
 */
package com.bm.data.datasource;

import com.bm.callback.ProgressListener;
import com.bm.common.DontProguard;
import com.bm.data.entity.Album;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import java.util.Map;

import rx.Observable;

public interface IAlbumDataSource extends DontProguard {
    Observable<UniResult<Album>> listAlbum(String userId, Page page);

    Observable<UniResult<Object>> deleteAlbum(String userId, Map<String, Object> param);

    /**
     * filePath holds one path per file; listeners is varargs, so callers may pass none.
     */
    Observable<UniResult<Object>> upload(String userId, String type,
                                         String remark, String name, String filePath[], ProgressListener... listeners);
}
