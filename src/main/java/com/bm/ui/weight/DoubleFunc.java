/*
 * Stateless singleton Func1 that casts its input to Double and returns the result of the static
 * WeightDetailNewActivity.formatDouble.
 */
package com.bm.ui.weight;

import rx.functions.Func1;

final class DoubleFunc implements Func1
{
    private static final DoubleFunc INSTANCE = new DoubleFunc();

    private DoubleFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return WeightDetailNewActivity.formatDouble((Double) o);
    }
}
