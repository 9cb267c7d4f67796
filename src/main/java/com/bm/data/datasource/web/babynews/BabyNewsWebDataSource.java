/*
 * Reaches the baby-profile service through BabyNewsApi: listBabyByID queries by user id, upload
 * sends local image files as a multipart request, and commit saves the profile fields. Progress
 * flows from each file body through BabyProgressListener into reportProgress, which merges
 * per-file byte counts into one running total for the first listener.
 */
package com.bm.data.datasource.web.babynews;

import android.util.Log;

import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.ValueWrapper;
import com.bm.data.datasource.IBabyNewsDataSource;
import com.bm.data.entity.BabyShare;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.app.net.ApiClient;
import com.app.net.FileRequestBody;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;

public class BabyNewsWebDataSource implements IBabyNewsDataSource {
    @Override
    public Observable<UniResult<BabyShare>> listBabyByID(String uid) {
        Map<String, String> where = new HashMap<>();
        where.put("u_id", uid);
        // This lookup uses the rpc Retrofit for the upload host instead of the default one, and
        // the id is sent both as uid and in the where filter.
        return ApiClient.getRpcRetrofit("http://upload.example")
                .create(BabyNewsApi.class)
                .getBabyList(uid, where);
    }

    @Override
    public Observable<UniResultSingleData<Map>> upload(String[] upload, ProgressListener... listeners) {
        // Keys are compared by reference, so several files can share the baby_img[] part name when
        // each wrap call yields its own object.
        Map<Object, FileRequestBody> uploadMap = new IdentityHashMap<>();
        String[] files = upload;
        final AtomicLong total = new AtomicLong(0);
        final AtomicLong uploaded = new AtomicLong(0);
        if (files != null) {
            for (String filePath : files) {
                final File file = new File(filePath);
                if (file.exists()) {
                    // One counter per file, since each body reports only its own written bytes.
                    final AtomicLong previous = new AtomicLong(0);
                    total.addAndGet(file.length());
                    uploadMap.put(ValueWrapper.wrap("baby_img[]"), new FileRequestBody(MediaType.parse("image/jpeg"), file)
                            .setProgressListener(BabyProgressListener.of(listeners, uploaded, previous, total)));
                } else {
                    // Missing files are logged and skipped, and a null array yields an empty file
                    // map.
                    Debugger.printLevel("BabyNewsWebDataSource", "文件不存在:" + file.getPath(), Log.ERROR);
                }
            }
        }

        return ApiClient.getHttpRetrofit("http://upload.example")
                .create(BabyNewsApi.class)
                .uploadBabyImg(uploadMap);
    }

    static void reportProgress(ProgressListener[] listeners, AtomicLong uploaded, AtomicLong previous, AtomicLong total, long written, long contentLength) {
        if (null != listeners && listeners.length > 0) {
            // Example: files of 100 and 200 bytes give total 300. Reports of 40 and 100 from the
            // first file add 40 and 60, and a report of 50 from the second file gives uploaded
            // 150, so listeners[0] sees (150, 300).
            long writtenDelta = written - previous.get();
            listeners[0].onProgress(uploaded.addAndGet(writtenDelta), total.get());
            previous.set(written);
        }
    }

    @Override
    public Observable<UniResultSingleData<BabyShare>> commit(String userID, String babyName, String birthday,
                                                             String sex, String height, String weight,
                                                             String babyID, String babyImgURLs) {
        return ApiClient.getDefaultRetrofit()
                .create(BabyNewsApi.class)
                .saveOrUpdateBaby(userID, babyName, birthday, sex, height, weight, babyID, babyImgURLs);
    }
}
