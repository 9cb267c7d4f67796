/*
 * Singleton RxJava action that casts each emitted item to UniResult and logs it through
 * HeartBaseActivity.logContactsFromLocal; any other item type throws ClassCastException.
 */
package com.bm.ui.heart;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class LogResultAction implements Action1 {


    @Override
    public void call(Object o) {
        HeartBaseActivity.logContactsFromLocal((UniResult) o);
    }

    private static final LogResultAction INSTANCE = new LogResultAction();

    private LogResultAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
}
