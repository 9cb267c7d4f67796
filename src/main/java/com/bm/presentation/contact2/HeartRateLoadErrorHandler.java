/*
 * Stateless Action1 shared as one instance and used as the error callback of loadHeartRates: it
 * casts the error to Throwable and prints its stack trace.
 */
package com.bm.presentation.contact2;

import rx.functions.Action1;

final class HeartRateLoadErrorHandler implements Action1 {
    private static final HeartRateLoadErrorHandler INSTANCE = new HeartRateLoadErrorHandler();

    private HeartRateLoadErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        ((Throwable) v).printStackTrace();
    }
}
