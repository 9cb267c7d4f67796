package com.bm.presentation.booking;

import rx.functions.Action1;

/**
 * Prints the stack trace of the given error.
 * @see Throwable#printStackTrace()
 */
final class StackTracePrintAction implements Action1<Throwable> {
    /**
     * Stateless, so one shared instance serves every subscriber; the private constructor keeps it
     * single.
     */
    private static final StackTracePrintAction instance = new StackTracePrintAction();

    private StackTracePrintAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable t) {
        t.printStackTrace();
    }
}
