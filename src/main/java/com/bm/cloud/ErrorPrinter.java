/*
 * Shared, stateless RxJava Action1 that prints the stack trace of each Throwable it receives; any
 * other input fails the cast.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    private static final ErrorPrinter instance = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
