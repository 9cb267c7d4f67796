/*
 * A shared filter step that casts the value to UniResult and keeps it only when
 * HospitalLevelListPresenter.isSuccess accepts it, meaning non-null with code 601.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class LevelSuccessFilter implements Func1 {
    private static final LevelSuccessFilter INSTANCE = new LevelSuccessFilter();

    private LevelSuccessFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final UniResult result = (UniResult) o;
        return HospitalLevelListPresenter.isSuccess(result);
    }

}
