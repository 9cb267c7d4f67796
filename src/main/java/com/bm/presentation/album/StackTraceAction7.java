/*
 * A stateless error callback that prints the stack trace of every Throwable; the private
 * constructor leaves get()'s instance as the only one.
 */
package com.bm.presentation.album;

import rx.functions.Action1;

final class StackTraceAction7 implements Action1<Throwable> {
    private static final StackTraceAction7 INSTANCE = new StackTraceAction7();

    private StackTraceAction7() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
