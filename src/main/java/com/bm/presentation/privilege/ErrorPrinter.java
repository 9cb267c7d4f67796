/*
 * Shared stateless error handler that prints the stack trace, so a failed privilege load is only
 * logged.
 */
package com.bm.presentation.privilege;

import rx.functions.Action1;

final class ErrorPrinter implements Action1<Throwable> {
    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
