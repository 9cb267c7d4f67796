/*
 * One shared Rx error callback for the avatar upload. It casts its argument to Throwable and
 * prints the stack trace.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class AvatarErrorPrinter implements Action1 {
    private static final AvatarErrorPrinter INSTANCE = new AvatarErrorPrinter();

    private AvatarErrorPrinter() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object x0) {
        ((Throwable)x0).printStackTrace();
    }
}
