/*
 * Picasso transformation that cuts the centered square out of a bitmap and paints it as an
 * anti-aliased circle on a new ARGB_8888 bitmap, leaving the corners transparent. transform
 * delegates to cropToCircle, and key returns the class name, so every instance shares one cache
 * key.
 */
package com.bm.presentation.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Circle bitmap transformer
 */
public class CircleCropTransformation implements Transformation {

    public static CircleCropTransformation create(Context context) {
        return new CircleCropTransformation(context);
    }

    public CircleCropTransformation(Context context) {
    }

    private Bitmap cropToCircle(Bitmap source) {
        if (source == null) {
            return null;
        }

        // The square side is the shorter edge. For example, a 300x200 source gives length 200 and
        // offsets (50, 0), so the middle 200x200 region is kept.
        final int length = Math.min(source.getWidth(), source.getHeight());

        Bitmap squaredBitmap = Bitmap.createBitmap(source,
                (source.getWidth() - length) / 2,
                (source.getHeight() - length) / 2,
                length,
                length);

        Bitmap resultBitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);

        Canvas paintCanvas = new Canvas(resultBitmap);
        Paint bitmapPaint = new Paint();
        // With CLAMP tiling and a shader the same size as the canvas, the circle drawn below is
        // filled with the squared image pixel for pixel.
        bitmapPaint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        bitmapPaint.setAntiAlias(true);

        float center = length / 2f;
        paintCanvas.drawCircle(center, center, center, bitmapPaint);

        // Both input bitmaps are recycled once the circle is drawn. Picasso expects a
        // transformation that returns a new bitmap to recycle its source.
        source.recycle();
        squaredBitmap.recycle();

        return resultBitmap;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return cropToCircle(source);
    }

    @Override
    public String key() {
        return getClass().getName();
    }
}
