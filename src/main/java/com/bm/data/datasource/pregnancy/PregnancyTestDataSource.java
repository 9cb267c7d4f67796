/*
 * Talks to the pregnancy-check service: reading all weekly checks, reading or saving one week, and
 * uploading images as a multipart request. Reading all checks turns errors into an empty result.
 * Uploads create one UploadProgressListener per file, which calls back into reportProgress with
 * counters shared across that upload.
 */
package com.bm.data.datasource.pregnancy;

import android.util.Log;

import com.app.net.ApiClient;
import com.app.net.FileRequestBody;
import com.bm.callback.ProgressListener;
import com.bm.common.Debugger;
import com.bm.common.ValueWrapper;
import com.bm.data.datasource.stub.EmptyCheckRecordDataSource;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.FileInfo;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;

public class PregnancyTestDataSource extends EmptyCheckRecordDataSource {

    @Override
    public Observable<UniResult<CheckItem>> all(String uid) {
        // An error becomes a single null, which the filter then drops, so a failed fetch reaches
        // subscribers as completion with no items rather than as onError.
        return ApiClient.getDefaultRetrofit().create(PregnancyTestService.class).getAllWeeklyCheck(uid).onErrorResumeNext(EmptyOnErrorFunc.getInstance()).filter(NonNullResultFunc.getInstance());
    }

    static Observable emptyObservable(Throwable is) {
        // The throwable is ignored; the null item exists only to be removed by hasResult.
        return Observable.just(null);
    }

    static Boolean hasResult(UniResult ui) {
        return ui != null;
    }

    @Override
    public Observable<UniResultSingleData<CheckItem>> single(String uid, int week) {
        return ApiClient.getDefaultRetrofit().create(PregnancyTestService.class).getCheckItem(uid, week);
    }

    @Override
    public Observable<UniResultSingleData<Object>> save(String uid, int week, String data) {
        return ApiClient.getDefaultRetrofit().create(PregnancyTestService.class).saveOrUpdateCheckItem(uid, week, data);
    }


    @Override
    public Observable<UniResult<FileInfo>> upload(String uid, String[] images, ProgressListener... listener) {
        Map<Object, FileRequestBody> requestBodyMap = new IdentityHashMap<>();
        // uploadedSize and totalSize are shared by every file of this call; each file gets its own
        // currentSize holding the last byte count it reported.
        AtomicLong uploadedSize = new AtomicLong(0);
        AtomicLong totalSize = new AtomicLong(0);
        if (images != null && images.length > 0) {
            for (String path : images) {
                File file = new File(path);
                if (file.exists()) {

                    AtomicLong currentSize = new AtomicLong(0);
                    // The total sums the lengths of all existing files and is complete before the
                    // request is built.
                    totalSize.addAndGet(file.length());

                    // Every file is sent as image/jpeg, whatever its extension.
                    FileRequestBody requestBody = new FileRequestBody(MediaType.parse("image/jpeg"), file);
                    requestBody.setProgressListener(UploadProgressListener.create(listener, uploadedSize, currentSize, totalSize));
                    // wrapped so the identity map can hold several parts under the same name
                    requestBodyMap.put(ValueWrapper.wrap("pregnancypic[]"), requestBody);
                } else {
                    // Missing files are logged and skipped; if none remain, or images is null or
                    // empty, the request is still sent with no file parts.
                    Debugger.printLevel("AlbumWebDataSource", "文件不存在:" + file.getPath(), Log.ERROR);
                }
            }
        }
        Observable<UniResult<FileInfo>> result = ApiClient.getDefaultRetrofit().create(PregnancyTestService.class).uploadFiles(uid, requestBodyMap);
        return result;
    }


    static void reportProgress(ProgressListener[] listener, AtomicLong uploadedSize, AtomicLong currentSize, AtomicLong totalSize, long bytesRead, long contentLength) {
        if (listener != null && listener.length > 0) {
            // Only the first listener is notified, and contentLength is unused. bytesRead is
            // treated as this file's running count, so subtracting currentSize gives the new
            // bytes. For example, with files of 100 and 200 bytes, once the first has reported
            // 100, a report of 50 from the second gives onProgress(150, 300).
            listener[0].onProgress(uploadedSize.addAndGet(bytesRead - currentSize.get()), totalSize.get());
            currentSize.set(bytesRead);
        }
    }
}
