/*
 * Resolves img tags for Html.fromHtml by reading each src attribute as a numeric drawable resource
 * id and loading it from the holding activity's resources.
 */
package com.bm.ui.weight;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html img 解析器
 */
class HtmlImageGetter implements Html.ImageGetter
{
    final HtmlSpanActivity activity;

    HtmlImageGetter(HtmlSpanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        // The source must be a decimal integer string; anything else throws NumberFormatException.
        int drawableId = Integer.parseInt(source);

        Drawable drawable = activity.getResources().getDrawable(drawableId);
        // A drawable's bounds start empty, so without this it would draw at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
