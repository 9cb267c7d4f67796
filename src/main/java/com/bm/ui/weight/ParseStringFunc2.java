/*
 * Shared stateless Func1 that casts its input to String and returns whatever
 * CommonUtils.parseIntSafe yields for it.
 */
package com.bm.ui.weight;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class ParseStringFunc2 implements Func1
{
    private static final ParseStringFunc2 INSTANCE = new ParseStringFunc2();

    private ParseStringFunc2()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return CommonUtils.parseIntSafe((String) o);
    }
}
