/*
 * Adapts the private cacheContacts step of ContactWebDataSource to an RxJava Action1 that
 * getContact() runs on each emitted result.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ContactResultHandler implements Action1 {
    private final ContactWebDataSource dataSource;

    private ContactResultHandler(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 create(ContactWebDataSource dataSource) {
        return ContactResultHandler.createInternal(dataSource);
    }

    private static Action1 createInternal(ContactWebDataSource dataSource) {
        return new ContactResultHandler(dataSource);
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        // Goes through the static callCacheContacts bridge because cacheContacts is private to
        // ContactWebDataSource.
        ContactWebDataSource.callCacheContacts(this.dataSource, ((UniResult)result));
    }
}
