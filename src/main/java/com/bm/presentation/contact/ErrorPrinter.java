/*
 * Error callback for RxJava subscriptions that only prints the throwable's stack trace.
 * HeartRateListPresenter.deleteRecord uses its single shared instance.
 */
package com.bm.presentation.contact;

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
