/*
 * A stateless error callback that prints the received Throwable's stack trace; the private
 * constructor leaves get()'s shared instance as the only one.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class StackTraceAction4 implements Action1<Throwable> {
    private static final StackTraceAction4 INSTANCE = new StackTraceAction4();

    private StackTraceAction4() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
