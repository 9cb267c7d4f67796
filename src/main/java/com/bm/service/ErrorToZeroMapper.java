/*
 * Stateless singleton for onErrorReturn in the friend-count chain: through
 * ContactSyncService.zeroOnError, any error becomes a count of 0.
 */
package com.bm.service;

import rx.functions.Func1;

final class ErrorToZeroMapper implements Func1<Throwable,Integer> {
    private static final ErrorToZeroMapper INSTANCE = new ErrorToZeroMapper();

    private ErrorToZeroMapper() {

    }

    public static Func1<Throwable, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(Throwable throwable) {
        return ContactSyncService.zeroOnError(throwable);
    }
}
