/*
 * Adapts convertPageResult to an RxJava Func1 that page() places in map(), turning one page of
 * doctors into contacts for a given user id.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class PageResultMapper implements Func1 {
    private final ContactWebDataSource dataSource;
    private final String uid;

    private PageResultMapper(ContactWebDataSource dataSource, String uid) {
        this.dataSource = dataSource;
        this.uid = uid;
    }

    public static Func1 create(ContactWebDataSource dataSource, String uid) {
        return PageResultMapper.createInternal(dataSource, uid);
    }

    private static Func1 createInternal(ContactWebDataSource dataSource, String uid) {
        return new PageResultMapper(dataSource, uid);
    }

    @Override
    public Object call(Object result) {
        // Calls the package-private converter directly, so no static bridge is needed; the
        // captured uid becomes each contact's phone.
        return this.dataSource.convertPageResult(this.uid, ((UniResult)result));
    }
}
