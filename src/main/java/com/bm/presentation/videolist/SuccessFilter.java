/*
 * Stateless shared Rx predicate for the video list load that passes only the results
 * VideoListPresenter.isSuccess accepts, which are non-null with code 601.
 */
package com.bm.presentation.videolist;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class SuccessFilter implements Func1 {

    private static final SuccessFilter INSTANCE = new SuccessFilter();

    private SuccessFilter() {
    }

    @Override
    public Object call(Object o) {
        return VideoListPresenter.isSuccess((UniResult)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
