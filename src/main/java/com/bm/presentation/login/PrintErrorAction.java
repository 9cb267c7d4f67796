/*
 * Stateless singleton Action1 that casts its argument to Throwable and prints its stack trace; any
 * other argument type fails with ClassCastException.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {
    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
