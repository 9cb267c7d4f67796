/*
 * Shared stateless Rx error callback that prints the received Throwable's stack trace; a
 * non-Throwable argument raises ClassCastException.
 */
package com.bm.ui.main;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {
    private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

    private ErrorPrintAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
