/*
 * Adapts convertAllResult to an RxJava Func1 that all() places in map(), turning each doctor
 * result into a contact result for one user id.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class AllResultMapper implements Func1 {
    private final ContactWebDataSource dataSource;
    private final String uid;

    private AllResultMapper(ContactWebDataSource dataSource, String uid) {
        this.dataSource = dataSource;
        this.uid = uid;
    }

    public static Func1 create(ContactWebDataSource dataSource, String uid) {
        return AllResultMapper.createInternal(dataSource, uid);
    }

    private static Func1 createInternal(ContactWebDataSource dataSource, String uid) {
        return new AllResultMapper(dataSource, uid);
    }

    @Override  // rx.functions.Func1
    public Object call(Object result) {
        // The uid captured at creation is the one all() was called with, so it ends up in every
        // mapped contact's id and phone.
        return this.dataSource.convertAllResult(this.uid, ((UniResult)result));
    }
}
