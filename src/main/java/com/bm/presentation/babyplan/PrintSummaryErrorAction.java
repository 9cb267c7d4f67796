/*
 * Shared stateless error callback that casts the error to Throwable and prints its stack trace.
 * Holding one instance avoids creating a new object for each subscription.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintSummaryErrorAction implements Action1 {
    private static final PrintSummaryErrorAction INSTANCE = new PrintSummaryErrorAction();

    private PrintSummaryErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
