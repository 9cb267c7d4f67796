/*
 * Reaches the album service through AlbumApi: listAlbum and deleteAlbum pass their arguments
 * straight to rpc calls, and upload builds a multipart request from local files. Each file body
 * reports progress through AlbumProgressListener into updateProgress, which folds per-file counts
 * into one running total for the first listener.
 */
package com.bm.data.datasource.web.album;

import android.util.Log;

import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.ValueWrapper;
import com.bm.data.datasource.IAlbumDataSource;
import com.bm.data.entity.Album;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.app.net.ApiClient;
import com.app.net.FileRequestBody;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;

public class AlbumWebDataSource implements IAlbumDataSource {

    @Override
    public Observable<UniResult<Album>> listAlbum(String userid, Page chunk) {
        // The user id is sent both as uid and inside the where filter, and chunk must not be null.
        Map<String, String> where = new HashMap<>();
        where.put("u_id", userid);
        return ApiClient.getDefaultRetrofit()
                .create(AlbumApi.class)
                .getAlbum(userid, where, chunk.page, chunk.pageSize);
    }

    @Override
    public Observable<UniResult<Object>> deleteAlbum(String userid, Map<String, Object> where) {
        return ApiClient.getDefaultRetrofit()
                .create(AlbumApi.class)
                .deleteAlbum(userid, where);
    }

    @Override
    public Observable<UniResult<Object>> upload(String userId,
                                                String photoDesc,
                                                String takenDate,
                                                String karmaDay, String[] upload, ProgressListener... listeners) {
        // An IdentityHashMap compares keys by reference, so several files can sit under wrappers
        // of the same part name when each wrap call yields its own object.
        Map<Object, FileRequestBody> uploadMap = new IdentityHashMap<>();
        String[] files = upload;
        final AtomicLong total = new AtomicLong(0);
        final AtomicLong uploaded = new AtomicLong(0);
        if (files != null) {
            for (String filePath : files) {
                final File file = new File(filePath);
                if (file.exists()) {
                    // Each file gets its own previous counter, because its body reports bytes
                    // written for that file only.
                    final AtomicLong previous = new AtomicLong(0);
                    total.addAndGet(file.length());
                    uploadMap.put(ValueWrapper.wrap("AlbumFileInput[]"), new FileRequestBody(MediaType.parse("image/jpeg"), file)
                            .setProgressListener(AlbumProgressListener.of(listeners, uploaded, previous, total)));
                } else {
                    // Missing files are logged and skipped, and with none left, or a null array,
                    // the request carries only the text parts.
                    Debugger.printLevel("AlbumWebDataSource", "文件不存在:" + file.getPath(), Log.ERROR);
                }
            }
        }

        return ApiClient.getHttpRetrofit("http://upload.example")
                .create(AlbumApi.class)
                .uploadAlbumFile(userId, photoDesc, takenDate, karmaDay, uploadMap);
    }

    static void updateProgress(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total, long written, long contentLength) {
        if (null != listeners && listeners.length > 0) {
            // Example: files of 100 and 200 bytes give total 300. Reports of 40 and then 100 from
            // the first file add 40 and 60, and a report of 50 from the second file brings
            // uploaded to 150, so the listener gets (150, 300).
            long writtenDelta = written - previous.get();
            listeners[0].onProgress(uploaded.addAndGet(writtenDelta), total.get());
            previous.set(written);
        }
    }
}
