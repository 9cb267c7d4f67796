/*
 * Maps a UniResult to its data list through HeartRateListPresenter.extractData, using one shared
 * stateless instance. In loadPageList it runs after CodeCheckFunc, which removes the null results
 * that extractData would fail on.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

final class DataExtractFunc implements Func1<UniResult, List> {

    private static final DataExtractFunc INSTANCE = new DataExtractFunc();

    private DataExtractFunc() {
    }

    public static Func1<UniResult, List> getInstance() {
        return INSTANCE;
    }

    @Override
    public List call(UniResult uniResult) {
        return HeartRateListPresenter.extractData(uniResult);
    }
}
