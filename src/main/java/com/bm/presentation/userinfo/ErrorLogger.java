/*
 * Stateless error callback that prints the Throwable's stack trace. It is the error handler of the
 * listCities request in loadUserInfo.
 */
package com.bm.presentation.userinfo;

import rx.functions.Action1;

final class ErrorLogger implements Action1 {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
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
