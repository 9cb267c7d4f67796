/*
 * Supplies drawables for Html image tags by reading the tag's source as a numeric resource id,
 * loading that resource from the activity and sizing it to its natural width and height.
 */
package com.bm.ui.cart;

import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter implements Html.ImageGetter {

    final CartActivity activity;

    HtmlImageGetter(CartActivity activity) {
        this.activity = activity;
    }

    /**
     * 参数source对应着<img src="imageGetter">的imageGetter
     */
    @Override
    public Drawable getDrawable(String source) {
        // A source that is not a decimal integer throws NumberFormatException here.
        int id = Integer.parseInt(source);
        Drawable drawable = activity.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}
