/*
 * A shared, stateless Action1 used as the error callback of OrderConfirmPresenter.confirm; it
 * prints the stack trace of whatever Throwable arrives.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class ErrorPrinter implements Action1<Throwable> {

    private static final ErrorPrinter INSTANCE = new ErrorPrinter();

    private ErrorPrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
