/*
 * Shared stateless error callback that prints the received Throwable's stack trace to standard
 * error and does nothing else.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class StackTraceAction implements Action1 {
    private static final StackTraceAction INSTANCE = new StackTraceAction();

    private StackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable)error).printStackTrace();
    }
}
