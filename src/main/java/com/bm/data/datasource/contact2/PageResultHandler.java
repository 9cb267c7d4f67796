/*
 * Adapts cachePageContacts to an RxJava Action1 that page() runs through doOnNext on each
 * converted result, saving the page without clearing the cache.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class PageResultHandler implements Action1 {
    private final ContactWebDataSource dataSource;

    private PageResultHandler(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 create(ContactWebDataSource dataSource) {
        return PageResultHandler.createInternal(dataSource);
    }

    private static Action1 createInternal(ContactWebDataSource dataSource) {
        return new PageResultHandler(dataSource);
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        // The result has already been converted by PageResultMapper, because map comes before
        // doOnNext in page().
        this.dataSource.cachePageContacts(((UniResult)result));
    }
}
