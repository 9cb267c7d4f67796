/*
 * Stateless shared Rx function that returns the data list of a successful type-list UniResult
 * through VideoTypePresenter.extractData and passes it on to NonEmptyFilter.
 */
package com.bm.presentation.videolist;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class TypeDataExtractor implements Func1 {

    private static final TypeDataExtractor INSTANCE = new TypeDataExtractor();

    private TypeDataExtractor() {
    }

    @Override
    public Object call(Object o) {
        return VideoTypePresenter.extractData((UniResult)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
