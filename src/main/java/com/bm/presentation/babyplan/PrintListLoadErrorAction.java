/*
 * Shared stateless error callback for the deleteRecord request in BabyPlanListPresenter. It casts
 * the error to Throwable and prints its stack trace.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintListLoadErrorAction implements Action1 {
    private static final PrintListLoadErrorAction INSTANCE = new PrintListLoadErrorAction();

    private PrintListLoadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
