/*
 * Fetches one page of news from the remote service and caches each page it receives on disk as
 * JSON. cogNews builds the request and attaches a per-page callback, which passes every stream
 * notification back to reportNews; reportNews stores only delivered values.
 */
package com.bm.data.datasource.cognews;

import com.app.net.ApiClient;
import com.bm.data.datasource.ICogNewsDataSource;
import com.bm.data.datasource.disk.CacheKeys;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.google.gson.Gson;

import java.lang.reflect.Method;

import rx.Notification;
import rx.Observable;

public class CogNewsDataSource implements ICogNewsDataSource {
    @Override
    public Observable<UniResult<CogNews>> cogNews(final Page page) {

        // doOnEach sees every notification, including errors and completion; reportNews ignores
        // all but OnNext.
        return ApiClient.getDefaultRetrofit().create(CogNewsService.class).getNewsList(page.page, page.pageSize).doOnEach(CogNewsResultCallback.create(page));
    }

    // caches each received page under the key of ICogNewsDataSource.cogNews
    static void reportNews(Page page, Notification notification) {
        if (Notification.Kind.OnNext == notification.getKind()) {
            try {
                Method method = ICogNewsDataSource.class.getMethod("cogNews", Page.class);
                DiskCache.getInstance().put(CacheKeys.buildKey(method, page), new Gson().toJson(notification.getValue()));
            } catch (Exception e) {
                // Failures of the reflective lookup or the disk write are only printed, so a
                // caching failure does not reach the subscriber.
                e.printStackTrace();
            }

        }
    }
}
