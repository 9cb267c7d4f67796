/*
 * Stateless Rx error callback. get() hands out one shared instance, whose call casts its argument
 * to Throwable and prints the stack trace.
 */
package com.bm.presentation.album;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object x0) {
        ((Throwable)x0).printStackTrace();
    }
}
