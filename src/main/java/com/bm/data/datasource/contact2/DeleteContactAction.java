/*
 * Wraps the removal of one contact from the local database as a ThrowingSupplier, so that
 * ContactWebDataSource can hand it to CommonUtils.callSafely once the server accepts a delete.
 */
package com.bm.data.datasource.contact2;

import com.bm.common.function.ThrowingSupplier;

final class DeleteContactAction implements ThrowingSupplier {
    private final ContactWebDataSource dataSource;
    private final String uid;
    private final String subUid;

    private DeleteContactAction(ContactWebDataSource dataSource, String uid, String subUid) {
        this.dataSource = dataSource;
        this.uid = uid;
        this.subUid = subUid;
    }

    public static ThrowingSupplier create(ContactWebDataSource dataSource, String uid, String subUid) {
        return DeleteContactAction.createInternal(dataSource, uid, subUid);
    }

    private static ThrowingSupplier createInternal(ContactWebDataSource dataSource, String uid, String subUid) {
        return new DeleteContactAction(dataSource, uid, subUid);
    }

    @Override
    public Object call() {
        // Returns the Boolean from the database service; any Throwable it raises comes back
        // through the static bridge unchanged.
        return ContactWebDataSource.callRemoveContactFromDb(this.dataSource, this.uid, this.subUid);
    }
}
