/*
 * Error callback for the splash Rx chain: it casts the emitted value to Throwable and prints its
 * stack trace.
 */
package com.bm.presentation.splash;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
    /**
     * One stateless instance is shared by every caller of get().
     */
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    @Override
    public void call(Object arg) {

        final Throwable throwable = (Throwable) arg;
        throwable.printStackTrace();
    }

    public static Action1 get() {
        return INSTANCE;
    }
}
