/*
 * Shared stateless error callback for toggleFriendRequest: call casts the item to Throwable and
 * prints its stack trace, while doOnTerminate resets the loading flag separately.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class PrintErrorAction3 implements Action1 {
    private static final PrintErrorAction3 instance;

    static {
        instance = new PrintErrorAction3();
    }

    private PrintErrorAction3() {
    }

    public static Action1 getInstance() {
        return PrintErrorAction3.instance;
    }


    @Override
    public void call(final Object p1) {
        ((Throwable) p1).printStackTrace();
    }
}
