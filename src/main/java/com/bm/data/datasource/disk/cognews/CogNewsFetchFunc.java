/*
 * Adapts the disk-backed news source to an RxJava map step: it keeps the source and the requested
 * page, and each call hands both pages to loadCachedNews.
 */
package com.bm.data.datasource.disk.cognews;

import com.bm.data.entity.ui.Page;

import rx.functions.Func1;

final class CogNewsFetchFunc implements Func1 {
    private final CogNewsWebDataSource self;
    private final Page clientPage;

    private CogNewsFetchFunc(CogNewsWebDataSource self, Page clientPage) {
        this.self = self;
        this.clientPage = clientPage;
    }

    public static Func1 create(CogNewsWebDataSource self, Page clientPage) {
        return new CogNewsFetchFunc(self, clientPage);
    }

    @Override
    public Object call(Object object) {
        // An emitted item that is not a Page fails here with ClassCastException.
        final Page page = (Page) object;
        return self.loadCachedNews(clientPage, page);
    }
}
