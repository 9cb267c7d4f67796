/*
 * Stateless RxJava Action1 that prints the stack trace of each Throwable it receives to standard
 * error, using one shared instance.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1 {
    private static final ThrowablePrinter instance = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
