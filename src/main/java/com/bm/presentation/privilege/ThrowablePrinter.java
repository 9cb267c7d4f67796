/*
 * Stateless singleton that prints the stack trace; createOrder's error handler calls it before
 * reporting the order as failed.
 */
package com.bm.presentation.privilege;

import rx.functions.Action1;

final class ThrowablePrinter implements Action1<Throwable> {
    private static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    private ThrowablePrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
