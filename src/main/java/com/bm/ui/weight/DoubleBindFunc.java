/*
 * Maps each Double from an Rx stream to the result of getBmiLevel on the bound
 * WeightDetailNewActivity. Every create call builds a fresh instance that holds that activity.
 */
package com.bm.ui.weight;

import rx.functions.Func1;

final class DoubleBindFunc implements Func1
{
    @Override
    public Object call(Object o)
    {
        return presenter.getBmiLevel((Double) o);
    }

    private final WeightDetailNewActivity presenter;

    private DoubleBindFunc(WeightDetailNewActivity presenter)
    {
        this.presenter = presenter;
    }

    public static Func1 create(WeightDetailNewActivity presenter)
    {
        return new DoubleBindFunc(presenter);
    }

    private static Func1 createInternal(WeightDetailNewActivity presenter)
    {
        return new DoubleBindFunc(presenter);
    }
}
