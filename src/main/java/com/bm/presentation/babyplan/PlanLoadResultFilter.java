/*
 * Shared stateless predicate for the filter step in loadPlans. It casts each value to UniResult
 * and keeps only the non-null ones via isPlanLoadResultPresent.
 */
package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class PlanLoadResultFilter implements Func1 {
    private static final PlanLoadResultFilter INSTANCE = new PlanLoadResultFilter();

    private PlanLoadResultFilter() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BabyPlanListPresenter.isPlanLoadResultPresent((UniResult<?>) value);
    }
}
