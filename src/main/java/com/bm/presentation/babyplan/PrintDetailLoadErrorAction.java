/*
 * Shared stateless error callback for loadDetail. It casts the error to Throwable and prints its
 * stack trace; the view is not told of the failure.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintDetailLoadErrorAction implements Action1 {
    private static final PrintDetailLoadErrorAction INSTANCE = new PrintDetailLoadErrorAction();

    private PrintDetailLoadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
