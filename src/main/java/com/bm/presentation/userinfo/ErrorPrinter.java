/*
 * Stateless error callback that prints the stack trace. It ends the save request and runs after
 * ErrorHandler has shown the message.
 */
package com.bm.presentation.userinfo;

import rx.functions.Action1;

final class ErrorPrinter implements Action1 {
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
