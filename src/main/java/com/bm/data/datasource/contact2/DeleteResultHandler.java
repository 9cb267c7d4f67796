/*
 * Adapts handleDeleteResult to an RxJava Action1 that delete() runs on each server reply. It
 * carries both user ids so the local row to remove can be named, since the data source reads them
 * from here rather than from the reply.
 */
package com.bm.data.datasource.contact2;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class DeleteResultHandler implements Action1 {
    private final ContactWebDataSource dataSource;
    private final String mainUid;
    private final String subUid;

    private DeleteResultHandler(ContactWebDataSource dataSource, String mainUid, String subUid) {
        this.dataSource = dataSource;
        this.mainUid = mainUid;
        this.subUid = subUid;
    }

    public static Action1 create(ContactWebDataSource dataSource, String mainUid, String subUid) {
        return DeleteResultHandler.createInternal(dataSource, mainUid, subUid);
    }

    private static Action1 createInternal(ContactWebDataSource dataSource, String mainUid, String subUid) {
        return new DeleteResultHandler(dataSource, mainUid, subUid);
    }

    @Override  // rx.functions.Action1
    public void call(Object result) {
        // mainUid and subUid are the same pair that delete() sent to the server.
        this.dataSource.handleDeleteResult(this.mainUid, this.subUid, ((UniResult)result));
    }
}
