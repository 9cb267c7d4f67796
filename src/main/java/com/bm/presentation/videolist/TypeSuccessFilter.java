/*
 * Stateless shared Rx predicate for the type load that passes only the results
 * VideoTypePresenter.isSuccess accepts, which are non-null with code 601.
 */
package com.bm.presentation.videolist;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class TypeSuccessFilter implements Func1 {

    private static final TypeSuccessFilter INSTANCE = new TypeSuccessFilter();

    private TypeSuccessFilter() {
    }

    @Override
    public Object call(Object o) {
        return VideoTypePresenter.isSuccess((UniResult)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
