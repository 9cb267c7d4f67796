/*
 * Stateless error callback that prints the Throwable's stack trace. It is the error handler of the
 * upload request in UserInfoPresenter.uploadFile.
 */
package com.bm.presentation.userinfo;

import rx.functions.Action1;

final class ThrowableLogger implements Action1 {
    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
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
