/*
 * Shared Rx action that casts each emitted item to UniResult and hands it to
 * OpenImManager.logContactsFromLocal; getInstance returns one eagerly created object.
 */
package com.bm.service;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class UniResultAction implements Action1 {
    private static final UniResultAction instance = new UniResultAction();

    private UniResultAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object data) {
        OpenImManager.logContactsFromLocal((UniResult) data);
    }
}
