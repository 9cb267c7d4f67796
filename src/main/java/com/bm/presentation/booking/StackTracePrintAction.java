package com.bm.presentation.booking;

import rx.functions.Action1;

final class StackTracePrintAction implements Action1 {
    private static final StackTracePrintAction instance;

    static {
        instance = new StackTracePrintAction();
    }

    private StackTracePrintAction() {
    }

    public static Action1 getInstance() {
        return StackTracePrintAction.instance;
    }


    /**
     * Registered as the onError handler in loadDoctor, so the argument is a Throwable.
     */
    @Override
    public void call(final Object p1) {
        ((Throwable) p1).printStackTrace();
    }
}
