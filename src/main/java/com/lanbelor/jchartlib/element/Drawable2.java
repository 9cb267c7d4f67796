/*
 * Contract for anything the chart can paint: a settable z-index plus drawing onto an Android
 * Canvas.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;

public interface Drawable2{
    int getZIndex();
    void setZIndex(int zIndex);
    void draw(Canvas canvas);
}
