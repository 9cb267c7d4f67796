/*
 * Stateless singleton Func1 that turns an HTML String into styled text with Html.fromHtml and
 * returns the Spanned it builds.
 */
package com.bm.ui.weight;

import android.text.Html;

import rx.functions.Func1;

final class FromHtmlFunc implements Func1
{
    private static final FromHtmlFunc INSTANCE = new FromHtmlFunc();

    private FromHtmlFunc()
    {
    }

    public static Func1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object call(Object o)
    {
        return Html.fromHtml((String) o);
    }
}
