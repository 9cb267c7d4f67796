/*
 * The shared error callback for the hot-hospital load. It casts the received object to Throwable
 * and prints the stack trace, and nothing reaches the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class LevelErrorPrinter implements Action1 {
    private static final LevelErrorPrinter INSTANCE = new LevelErrorPrinter();

    private LevelErrorPrinter() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        final Throwable e = (Throwable) o;
        e.printStackTrace();
    }

}
