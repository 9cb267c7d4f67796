/*
 * A stateless Action1 singleton that prints each received Throwable's stack trace; get() always
 * returns the same shared instance.
 */
package com.bm.presentation.album;

import rx.functions.Action1;

final class StackTraceAction6 implements Action1<Throwable> {
    private static final StackTraceAction6 INSTANCE = new StackTraceAction6();

    private StackTraceAction6() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
