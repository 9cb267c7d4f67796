/*
 * A stateless Action1 that prints the stack trace of each Throwable it gets; the private
 * constructor means get() always returns the one shared instance.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class StackTraceAction implements Action1<Throwable> {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
