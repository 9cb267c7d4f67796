/*
 * Stateless singleton Func2 that takes a WeightResult and an Integer and returns that result's
 * getNutritionSuggest for the integer.
 */
package com.bm.ui.weight;

import com.bm.data.entity.WeightResult;

import rx.functions.Func2;

final class NutritionSuggestFunc implements Func2
{
    private static final NutritionSuggestFunc INSTANCE = new NutritionSuggestFunc();

    private NutritionSuggestFunc()
    {
    }

    public static Func2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2)
    {
        return ((WeightResult) o).getNutritionSuggest((Integer) o2);
    }
}
