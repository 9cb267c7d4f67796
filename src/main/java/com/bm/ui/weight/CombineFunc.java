/*
 * Adapts WeightDetailNewActivity.calculateResult to RxJava's three-argument Func3, and create
 * binds each new instance to one activity.
 */
package com.bm.ui.weight;

import rx.functions.Func3;

final class CombineFunc implements Func3
{
    @Override
    public Object call(Object o, Object o2, Object o3)
    {
        // The arguments are cast to Double, Double and Integer in that order, so values of any
        // other type or order throw ClassCastException.
        return presenter.calculateResult((Double) o, (Double) o2, (Integer) o3);
    }

    private final WeightDetailNewActivity presenter;

    private CombineFunc(WeightDetailNewActivity presenter)
    {
        this.presenter = presenter;
    }

    public static Func3 create(WeightDetailNewActivity presenter)
    {
        return new CombineFunc(presenter);
    }

    private static Func3 createInternal(WeightDetailNewActivity presenter)
    {
        return new CombineFunc(presenter);
    }
}
