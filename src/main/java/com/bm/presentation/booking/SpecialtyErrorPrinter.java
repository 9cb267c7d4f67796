/*
 * The shared error callback for the specialty hospital load. It casts the received object to
 * Throwable and prints the stack trace, and nothing is passed to the view.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class SpecialtyErrorPrinter implements Action1 {
    private static final SpecialtyErrorPrinter INSTANCE = new SpecialtyErrorPrinter();

    private SpecialtyErrorPrinter() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        final Throwable e = (Throwable) o;
        e.printStackTrace();
    }

}
