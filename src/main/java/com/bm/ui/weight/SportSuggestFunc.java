/*
 * Stateless singleton Func2 that takes a WeightResult and an Integer and returns that result's
 * getSportSuggest for the integer.
 */
package com.bm.ui.weight;

import com.bm.data.entity.WeightResult;

import rx.functions.Func2;

final class SportSuggestFunc implements Func2
{
    private static final SportSuggestFunc INSTANCE = new SportSuggestFunc();

    private SportSuggestFunc()
    {
    }

    public static Func2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2)
    {
        return ((WeightResult) o).getSportSuggest((Integer) o2);
    }
}
