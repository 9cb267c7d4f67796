/*
 * Error handler for the DiskCache.put subscription: casts the error to Throwable and prints its
 * stack trace to standard error.
 */
package com.bm.data.datasource.disk;

import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
