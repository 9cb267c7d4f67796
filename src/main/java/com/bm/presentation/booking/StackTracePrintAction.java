/*
 * Shared, typed error callback for DoctorFieldsPresenter.loadDoctor; unlike the raw actions in
 * this package, it takes a Throwable directly, so no cast is needed.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * Prints the stack trace of the given error.
 * @see Throwable#printStackTrace()
 */
final class StackTracePrintAction implements Action1<Throwable> {
    private static final StackTracePrintAction instance;

    static {
        instance = new StackTracePrintAction();
    }

    private StackTracePrintAction() {
    }

    public static Action1<Throwable> getInstance() {
        return StackTracePrintAction.instance;
    }


    @Override
    public void call(Throwable t) {
        t.printStackTrace();
    }
}
