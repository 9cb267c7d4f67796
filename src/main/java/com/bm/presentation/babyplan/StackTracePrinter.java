/*
 * A single shared, stateless Action1 that prints the stack trace of any Throwable it receives,
 * usable as an RxJava error callback.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class StackTracePrinter implements Action1<Throwable> {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
