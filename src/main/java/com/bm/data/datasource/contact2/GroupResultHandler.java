/*
 * Adapts the private cacheGroupContacts step of ContactWebDataSource to an RxJava Action1 that
 * allByGroup() runs on each emitted result.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class GroupResultHandler implements Action1 {
    private final ContactWebDataSource dataSource;

    private GroupResultHandler(ContactWebDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1 create(ContactWebDataSource dataSource) {
        return GroupResultHandler.createInternal(dataSource);
    }

    private static Action1 createInternal(ContactWebDataSource dataSource) {
        return new GroupResultHandler(dataSource);
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        // Uses the static bridge because the target is private; when a result passes the 601
        // check, it clears the cache and then schedules a save.
        ContactWebDataSource.callCacheGroupContacts(this.dataSource, ((UniResult)result));
    }
}
