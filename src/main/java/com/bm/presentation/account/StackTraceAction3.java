/*
 * A stateless Action1 singleton that prints the stack trace of every Throwable passed in; get()
 * returns that one instance each time.
 */
package com.bm.presentation.account;

import rx.functions.Action1;

final class StackTraceAction3 implements Action1<Throwable> {
    private static final StackTraceAction3 INSTANCE = new StackTraceAction3();

    private StackTraceAction3() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
