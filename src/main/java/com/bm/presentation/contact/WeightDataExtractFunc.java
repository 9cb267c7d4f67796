/*
 * Maps a UniResult to its data list through WeightListPresenter.extractData. In loadPageList it
 * runs after WeightCodeCheckFunc, which removes the null results that extractData would fail on.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

final class WeightDataExtractFunc implements Func1<UniResult, List> {

    private static final WeightDataExtractFunc INSTANCE = new WeightDataExtractFunc();

    private WeightDataExtractFunc() {
    }

    public static Func1<UniResult, List> getInstance() {
        return INSTANCE;
    }

    @Override
    public List call(UniResult uniResult) {
        return WeightListPresenter.extractData(uniResult);
    }
}
