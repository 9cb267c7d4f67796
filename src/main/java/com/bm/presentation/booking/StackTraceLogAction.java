package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * Error subscriber shared by AreaListPresenter2.loadAreas. It prints the Throwable's stack trace
 * to standard error and leaves the view unchanged.
 */
final class StackTraceLogAction implements Action1 {
    private static final StackTraceLogAction instance = new StackTraceLogAction();

    private StackTraceLogAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
