/*
 * Single shared RxJava Action1 that casts its argument to Throwable and writes that throwable's
 * stack trace to standard error.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class FailurePrinter implements Action1 {
    private static final FailurePrinter instance = new FailurePrinter();

    private FailurePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
