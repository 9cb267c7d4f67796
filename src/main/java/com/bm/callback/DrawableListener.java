/*
 * Single-method callback that receives the resulting Drawable object.
 */
package com.bm.callback;

import android.graphics.drawable.Drawable;

/**
 * 图片加载完成回调。
 */
public interface DrawableListener {
    void onImageLoaded(Drawable drawable);
}
