package com.bm.presentation.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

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
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint bitmapPaint = new Paint();
        bitmapPaint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        bitmapPaint.setAntiAlias(true);
        new Canvas(resultBitmap).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                radius, radius, bitmapPaint);
        // Picasso requires a transformation to recycle the source when it returns a new bitmap.
        source.recycle();
        return resultBitmap;
    }

    @Override
    public String key() {
        return getClass().getName() + radius;
    }
}
