/*
 * Stateless singleton Func1 that casts its input to WeightResult and returns the result of the
 * static WeightDetailNewActivity.getResultSuffix.
 */
package com.bm.ui.weight;

import com.bm.data.entity.WeightResult;

import rx.functions.Func1;

final class WeightResultFunc implements Func1
{
    private static final WeightResultFunc INSTANCE = new WeightResultFunc();

    private WeightResultFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return WeightDetailNewActivity.getResultSuffix((WeightResult) o);
    }
}
