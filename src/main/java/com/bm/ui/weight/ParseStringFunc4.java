/*
 * Stateless singleton Func1 that hands its String input to CommonUtils.parseIntSafe and returns
 * that call's result.
 */
package com.bm.ui.weight;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class ParseStringFunc4 implements Func1
{
    private static final ParseStringFunc4 INSTANCE = new ParseStringFunc4();

    private ParseStringFunc4()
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
