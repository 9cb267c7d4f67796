/*
 * Adapts the private convertGroupResult of ContactWebDataSource to an RxJava Func1 that
 * allByGroup() uses in map() to turn doctor results into contact results.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class GroupResultMapper implements Func1 {
    private final ContactWebDataSource dataSource;
    private final String uid;

    private GroupResultMapper(ContactWebDataSource dataSource, String uid) {
        this.dataSource = dataSource;
        this.uid = uid;
    }

    public static Func1 create(ContactWebDataSource dataSource, String uid) {
        return GroupResultMapper.createInternal(dataSource, uid);
    }

    private static Func1 createInternal(ContactWebDataSource dataSource, String uid) {
        return new GroupResultMapper(dataSource, uid);
    }

    @Override  // rx.functions.Func1
    public Object call(Object result) {
        // Uses the static bridge because the converter is private; the captured uid feeds each
        // contact's id and phone.
        return ContactWebDataSource.callConvertGroupResult(this.dataSource, this.uid, ((UniResult)result));
    }
}
