/*
 * Picasso transformation that hands each bitmap to Util2.roundBitmap with a fixed radius.
 */
package com.bm.presentation.Util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bm.util.Util2;
import com.squareup.picasso.Transformation;

/**
 * Rounded corner bitmap transformer
 */
public class RoundedCornerTransformation implements Transformation {
    private final int radius;

    /**
     * The context is not used; the radius is in pixels.
     */
    public RoundedCornerTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Picasso requires a transformation to recycle the source when it returns a new bitmap;
        // roundBitmap does.
        return Util2.roundBitmap(source, radius);
    }

    @Override
    public String key() {
        // Picasso caches transformed bitmaps under this key, so the radius is part of it: radius 8
        // gives the class name followed by 8, which differs from the key for radius 12.
        return getClass().getName() + radius;
    }
}
