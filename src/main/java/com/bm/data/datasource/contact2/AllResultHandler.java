/*
 * Adapts ContactWebDataSource.cacheAllContacts to an RxJava Action1, so that all() can run it
 * through doOnNext on every result it emits.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class AllResultHandler implements Action1 {
    private final ContactWebDataSource dataSource;

    private AllResultHandler(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 create(ContactWebDataSource dataSource) {
        return AllResultHandler.createInternal(dataSource);
    }

    private static Action1 createInternal(ContactWebDataSource dataSource) {
        return new AllResultHandler(dataSource);
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        // Casts the raw emission to UniResult; a value of any other type fails here with
        // ClassCastException.
        this.dataSource.cacheAllContacts(((UniResult)result));
    }
}
