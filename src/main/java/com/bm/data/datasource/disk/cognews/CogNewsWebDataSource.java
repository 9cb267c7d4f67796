/*
 * Answers news requests from the local disk cache only: cogNews emits the requested page and maps
 * it through CogNewsFetchFunc to loadCachedNews, which returns the cached UniResult when it is
 * fresh and null otherwise.
 */
package com.bm.data.datasource.disk.cognews;

import com.bm.data.datasource.ICogNewsDataSource;
import com.bm.data.datasource.disk.CacheKeys;
import com.bm.data.datasource.disk.DiskCache;
import com.bm.data.entity.CogNews;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;

import java.lang.reflect.Method;

import rx.Observable;

public class CogNewsWebDataSource implements ICogNewsDataSource {
    @Override
    public Observable<UniResult<CogNews>> cogNews(Page page) {
        // The cache lookup runs when the Observable is subscribed, and the same page is passed as
        // both arguments of loadCachedNews.
        return Observable.just(page)
                .map(CogNewsFetchFunc.create(this, page));
    }

    final UniResult loadCachedNews(Page clientPage, Page response) {
        UniResult uniResult = null;
        try {
            // The key is built from the reflected ICogNewsDataSource.cogNews method together with
            // the client page.
            Method method = ICogNewsDataSource.class.getMethod("cogNews", Page.class);
            DiskCache diskCache = DiskCache.getInstance();
            DiskCache.CacheEntry cache = diskCache.get(CacheKeys.buildKey(method, clientPage), new CogNewsResultType(this));
            if (cache != null) {
                final long age = cache.age;
                // cached results are used for at most five minutes
                if (age <= 5 * 60L * 1000L) {
                    uniResult = (UniResult) cache.value;
                }
            }
        } catch (Exception e) {
            uniResult = null;
            e.printStackTrace();
        }
        return uniResult;
    }
}
