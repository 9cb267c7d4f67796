/*
 * Predicate that passes any non-null UniResult through HeartRateListPresenter.hasResult. The code
 * is not examined, so deleteRecord lets failed responses through for handleDelete to report.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessCheckFunc implements Func1<UniResult, Boolean> {

    private static final SuccessCheckFunc INSTANCE = new SuccessCheckFunc();

    private SuccessCheckFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return HeartRateListPresenter.hasResult(uniResult);
    }
}
