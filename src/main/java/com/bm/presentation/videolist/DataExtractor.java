/*
 * Stateless shared Rx function that casts each emitted UniResult and returns its data list through
 * VideoListPresenter.extractData, after SuccessFilter has passed it.
 */
package com.bm.presentation.videolist;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DataExtractor implements Func1 {

    private static final DataExtractor INSTANCE = new DataExtractor();

    private DataExtractor() {
    }

    @Override
    public Object call(Object o) {
        return VideoListPresenter.extractData((UniResult)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
