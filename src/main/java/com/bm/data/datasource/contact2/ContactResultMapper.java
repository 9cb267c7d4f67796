/*
 * Adapts the private convertContactResult of ContactWebDataSource to an RxJava Func1 that
 * getContact() uses in map() to turn a doctor result into a contact result.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ContactResultMapper implements Func1 {
    private final ContactWebDataSource dataSource;
    private final String uid;

    private ContactResultMapper(ContactWebDataSource dataSource, String uid) {
        this.dataSource = dataSource;
        this.uid = uid;
    }

    public static Func1 create(ContactWebDataSource dataSource, String uid) {
        return ContactResultMapper.createInternal(dataSource, uid);
    }

    private static Func1 createInternal(ContactWebDataSource dataSource, String uid) {
        return new ContactResultMapper(dataSource, uid);
    }

    @Override  // rx.functions.Func1
    public Object call(Object result) {
        // Uses the static bridge because the converter is private; the captured uid feeds each
        // contact's id and phone.
        return ContactWebDataSource.callConvertContactResult(this.dataSource, this.uid, ((UniResult)result));
    }
}
