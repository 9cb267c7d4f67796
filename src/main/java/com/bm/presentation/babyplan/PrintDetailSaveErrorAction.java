/*
 * Shared stateless error callback for BabyPlanDetailPresenter.savePlan. It casts the error to
 * Throwable and prints its stack trace without informing the view.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintDetailSaveErrorAction implements Action1 {
    private static final PrintDetailSaveErrorAction INSTANCE = new PrintDetailSaveErrorAction();

    private PrintDetailSaveErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
