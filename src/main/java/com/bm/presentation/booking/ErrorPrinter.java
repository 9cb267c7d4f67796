/*
 * A shared, stateless RxJava error callback. It casts the received object to Throwable and prints
 * its stack trace, and getInstance returns the single static instance.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        final Throwable e = (Throwable) o;
        e.printStackTrace();
    }

}
