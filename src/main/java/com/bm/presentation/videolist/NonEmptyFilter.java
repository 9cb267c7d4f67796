/*
 * Stateless shared Rx predicate that keeps a type list only when VideoTypePresenter.isNotEmpty
 * returns true, so failing lists never reach the prepend step.
 */
package com.bm.presentation.videolist;

import java.util.List;

import rx.functions.Func1;

final class NonEmptyFilter implements Func1 {

    private static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    private NonEmptyFilter() {
    }

    @Override
    public Object call(Object o) {
        return VideoTypePresenter.isNotEmpty((List)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
