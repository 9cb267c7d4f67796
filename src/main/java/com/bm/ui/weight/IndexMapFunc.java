/*
 * Stateless singleton Func1 mapping an Integer through the static
 * WeightDetailNewActivity.isLengthShort and returning its result.
 */
package com.bm.ui.weight;

import rx.functions.Func1;

final class IndexMapFunc implements Func1
{
    private static final IndexMapFunc INSTANCE = new IndexMapFunc();

    private IndexMapFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return WeightDetailNewActivity.isLengthShort((Integer) o);
    }
}
