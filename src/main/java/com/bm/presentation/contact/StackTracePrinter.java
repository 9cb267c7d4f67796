/*
 * Error callback that prints a throwable's stack trace. getInstance always returns one shared
 * instance, which holds no state.
 */
package com.bm.presentation.contact;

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
