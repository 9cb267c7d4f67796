/*
 * A shared filter step that keeps a list only when HospitalLevelListPresenter.isListNotNull
 * accepts it. A null list is dropped, while an empty list still passes.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class LevelNonNullFilter implements Func1 {
    private static final LevelNonNullFilter INSTANCE = new LevelNonNullFilter();

    private LevelNonNullFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final List t = (List) o;
        return HospitalLevelListPresenter.isListNotNull(t);
    }

}
