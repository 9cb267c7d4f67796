/*
 * Stateless RxJava Action1 for error callbacks: it casts the received value to Throwable and
 * prints its stack trace.
 */
package com.bm.cloud;

import rx.functions.Action1;

final class ErrorLogger4 implements Action1 {
    private static final ErrorLogger4 instance = new ErrorLogger4();

    private ErrorLogger4() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
