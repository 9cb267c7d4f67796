/*
 * Shared stateless predicate for the deleteRecord pipeline in BabyPlanListPresenter. It casts each
 * value to UniResult and keeps only non-null ones via isPlanResultPresent.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class PlanResultPresentFilter implements Func1 {
    private static final PlanResultPresentFilter INSTANCE = new PlanResultPresentFilter();

    private PlanResultPresentFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BabyPlanListPresenter.isPlanResultPresent((UniResult<?>) value);
    }
}
