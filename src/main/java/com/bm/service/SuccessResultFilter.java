/*
 * Stateless singleton filter at the head of the friend-count chain. Through
 * ContactSyncService.isSuccess it passes only non-null replies with code 601, so any other reply
 * leaves the count at 0.
 */
package com.bm.service;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class SuccessResultFilter implements Func1<UniResultSingleData,Boolean> {
    private static final SuccessResultFilter INSTANCE = new SuccessResultFilter();

    private SuccessResultFilter() {

    }

    public static Func1<UniResultSingleData, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResultSingleData uniResultSingleData) {
        return ContactSyncService.isSuccess(uniResultSingleData);
    }
}
