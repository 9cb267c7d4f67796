/*
 * Shared stateless error callback for loadTimeparts: call casts the item to Throwable and prints
 * its stack trace, and nothing else reacts to the failure.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class LogThrowableAction implements Action1 {
    private static final LogThrowableAction instance;

    static {
        instance = new LogThrowableAction();
    }

    private LogThrowableAction() {
    }

    public static Action1 getInstance() {
        return LogThrowableAction.instance;
    }


    @Override
    public void call(final Object p1) {
        ((Throwable) p1).printStackTrace();
    }
}
