/*
 * One shared Rx error callback for loadShares. It casts its argument to Throwable and prints the
 * stack trace.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class ShareErrorPrinter implements Action1 {
    private static final ShareErrorPrinter INSTANCE = new ShareErrorPrinter();

    private ShareErrorPrinter() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object x0) {
        ((Throwable)x0).printStackTrace();
    }
}
