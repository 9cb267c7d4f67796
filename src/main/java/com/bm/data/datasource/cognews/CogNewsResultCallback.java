/*
 * Adapts reportNews to RxJava's Action1 so it can be passed to doOnEach. It binds the requested
 * page, so each delivered result is cached under that page's key; it expects to receive
 * Notification objects, as doOnEach supplies.
 */
package com.bm.data.datasource.cognews;

import com.bm.data.entity.ui.Page;

import rx.Notification;
import rx.functions.Action1;

final class CogNewsResultCallback implements Action1 {

    private final Page page;

    private CogNewsResultCallback(Page page) {
        this.page = page;
    }

    public static Action1 create(Page page) {
        return createInternal(page);
    }

    private static Action1 createInternal(Page page) {
        return new CogNewsResultCallback(page);
    }

    @Override
    public void call(Object o) {
        CogNewsDataSource.reportNews(page, (Notification) o);
    }
}
