/*
 * Stateless side-effect action that passes each result to MainActivity.logLocalContacts;
 * getInstance returns the one reused instance.
 */
package com.bm.ui.main;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class UniResultAction implements Action1<UniResult> {

    private static final UniResultAction INSTANCE = new UniResultAction();

    private UniResultAction() {

    }

    public static Action1<UniResult> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(UniResult uniResult) {
        MainActivity.logLocalContacts(uniResult);
    }
}
