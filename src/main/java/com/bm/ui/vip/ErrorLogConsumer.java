/*
 * Shared, stateless Action1 singleton that prints the stack trace of each Throwable it receives; a
 * value of any other type fails the cast.
 */
package com.bm.ui.vip;

import rx.functions.Action1;

final class ErrorLogConsumer implements Action1 {
    public static Action1 instance() {
        return INSTANCE;
    }

    private ErrorLogConsumer() {
        super();
    }

    @Override

    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }

    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();
}
