/*
 * An RxJava error handler shared as one instance: it prints each received throwable's stack trace
 * to standard error.
 */
package com.bm.ui.bluetooth;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {

    private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

    private ErrorPrintAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Anything passed here must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
