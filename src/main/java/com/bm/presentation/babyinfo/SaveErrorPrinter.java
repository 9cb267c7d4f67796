/*
 * One shared Rx error callback for the save flow. It casts its argument to Throwable and prints
 * the stack trace.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class SaveErrorPrinter implements Action1 {
    private static final SaveErrorPrinter INSTANCE = new SaveErrorPrinter();

    private SaveErrorPrinter() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object x0) {
        ((Throwable)x0).printStackTrace();
    }
}
