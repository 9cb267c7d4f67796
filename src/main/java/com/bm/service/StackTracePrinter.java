/*
 * Shared Rx error action that casts each item to Throwable and prints its stack trace; getInstance
 * always returns the same object.
 */
package com.bm.service;

import rx.functions.Action1;

final class StackTracePrinter implements Action1 {
    private static final StackTracePrinter instance = new StackTracePrinter();

    private StackTracePrinter() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object data) {
        ((Throwable) data).printStackTrace();
    }
}
