/*
 * Stateless Rx error callback that prints the stack trace of each Throwable it receives;
 * getInstance returns one instance created when the class loads.
 */
package com.bm.presentation.contact;

import rx.functions.Action1;

final class BaseErrorAction implements Action1<Throwable> {
    private static final BaseErrorAction INSTANCE = new BaseErrorAction();

    private BaseErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
