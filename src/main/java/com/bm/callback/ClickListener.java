/*
 * A single method that receives a View for the implementer to use or show.
 */
package com.bm.callback;

import android.view.View;

/**
 * 把一个视图交给调用者，如选择器内嵌的选择视图。
 */
public interface ClickListener {
    void onClick(View view);
}
