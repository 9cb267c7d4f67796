/*
 * Stateless singleton Func1 that parses a String with CommonUtils.parseDoubleSafe and emits
 * whatever that call returns.
 */
package com.bm.ui.weight;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class FormatStringFunc implements Func1
{
    private static final FormatStringFunc INSTANCE = new FormatStringFunc();

    private FormatStringFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return CommonUtils.parseDoubleSafe((String) o);
    }
}
