/*
 * Adapts a UniResultMapper to Func1 for the map step in BabyPlanListPresenter.loadPlans. Each
 * value is cast to UniResult and converted whole; a value of another type fails the cast.
 */
package com.bm.presentation.babyplan;

import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ListResultMapper implements Func1 {
    private final UniResultMapper mapper;

    private ListResultMapper(UniResultMapper mapper) {

        this.mapper = mapper;
    }

    public static Func1 of(UniResultMapper mapper) {
        return new ListResultMapper(mapper);
    }

    @Override
    public Object call(Object value) {
        return mapper.map((UniResult<?>) value);
    }
}
