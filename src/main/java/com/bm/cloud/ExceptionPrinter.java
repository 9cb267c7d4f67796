/*
 * Stateless RxJava Action1 that prints the stack trace of the Throwable it is given to standard
 * error, through a single shared instance.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class ExceptionPrinter implements Action1 {
    private static final ExceptionPrinter instance = new ExceptionPrinter();

    private ExceptionPrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
