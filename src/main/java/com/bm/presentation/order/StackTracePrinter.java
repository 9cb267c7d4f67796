/*
 * A shared, stateless Action1 that prints the stack trace of each Throwable it receives; as a
 * singleton it keeps no per-request state.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class StackTracePrinter implements Action1<Throwable> {

    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable error) {
        error.printStackTrace();
    }
}
