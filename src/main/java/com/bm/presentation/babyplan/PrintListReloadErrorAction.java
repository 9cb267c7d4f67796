/*
 * Shared stateless error callback for BabyPlanListPresenter.loadPlans. It casts the error to
 * Throwable and prints its stack trace; the view is not told.
 */
package com.bm.presentation.babyplan;

import rx.functions.Action1;

final class PrintListReloadErrorAction implements Action1 {
    private static final PrintListReloadErrorAction INSTANCE = new PrintListReloadErrorAction();

    private PrintListReloadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
