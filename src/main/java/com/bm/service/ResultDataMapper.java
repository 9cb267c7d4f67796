/*
 * Stateless singleton Func1 in the friend-count chain that casts the reply's data to a Map through
 * ContactSyncService.extractData. It only sees replies that SuccessResultFilter has let through.
 */
package com.bm.service;

import com.bm.data.entity.UniResultSingleData;

import java.util.Map;

import rx.functions.Func1;

final class ResultDataMapper implements Func1<UniResultSingleData,Map> {
    private static final ResultDataMapper INSTANCE = new ResultDataMapper();

    private ResultDataMapper() {
    }

    public static Func1<UniResultSingleData,Map> getInstance() {
        return INSTANCE;
    }

    @Override
    public Map call(UniResultSingleData uniResultSingleData) {
        return ContactSyncService.extractData(uniResultSingleData);
    }
}
