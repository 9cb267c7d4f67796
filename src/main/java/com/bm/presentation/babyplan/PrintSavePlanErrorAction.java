/*
 * Shared stateless error callback for SavePlanPresenter.savePlan. It casts the error to Throwable
 * and prints its stack trace; the view is not told.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintSavePlanErrorAction implements Action1 {
    private static final PrintSavePlanErrorAction INSTANCE = new PrintSavePlanErrorAction();

    private PrintSavePlanErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
