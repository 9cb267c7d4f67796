/*
 * Rx Action1 that forwards each emitted Integer to onDescribeRequested on the wrapped
 * WeightDetailNewActivity. create returns a new instance per call, and each one keeps its activity
 * as long as it is referenced.
 */
package com.bm.ui.weight;

import rx.functions.Action1;

final class IntegerActionBinder implements Action1
{
    @Override
    public void call(Object o)
    {
        presenter.onDescribeRequested((Integer) o);
    }

    private final WeightDetailNewActivity presenter;

    private IntegerActionBinder(WeightDetailNewActivity presenter)
    {
        this.presenter = presenter;
    }

    public static Action1 create(WeightDetailNewActivity presenter)
    {
        return new IntegerActionBinder(presenter);
    }

    private static Action1 createInternal(WeightDetailNewActivity presenter)
    {
        return new IntegerActionBinder(presenter);
    }
}
