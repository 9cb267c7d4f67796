/*
 * Singleton raw Func1 that maps a Weight to its week string, used as the distinct key in
 * queryUniqueWeeks; any input that is not a Weight throws ClassCastException.
 */
package com.bm.presentation.datasource;

import com.bm.data.entity.Weight;

import rx.functions.Func1;

final class WeightWeekKeyFunc implements Func1 {
    private static final WeightWeekKeyFunc INSTANCE = new WeightWeekKeyFunc();

    private WeightWeekKeyFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return WeightDbServiceImpl.weekOf((Weight) o);
    }
}
