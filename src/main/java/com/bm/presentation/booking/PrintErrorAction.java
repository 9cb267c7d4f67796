/*
 * Shared error callback for the booking subscription; it only prints the Throwable's stack trace
 * and leaves the view unchanged.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }
}
