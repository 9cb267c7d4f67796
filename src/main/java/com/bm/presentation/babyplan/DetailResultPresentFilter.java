/*
 * Shared stateless predicate for the filter step in loadDetail. It casts each value to UniResult
 * and defers to isDetailResultPresent, which keeps only non-null results.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DetailResultPresentFilter implements Func1 {
    private static final DetailResultPresentFilter INSTANCE = new DetailResultPresentFilter();

    private DetailResultPresentFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BabyPlanDetailPresenter.isDetailResultPresent((UniResult<?>) value);
    }
}
