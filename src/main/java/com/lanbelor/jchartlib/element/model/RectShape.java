/*
 * Holds a rectangle, a paint and a fill flag; the flag is applied to the paint each time the paint
 * is fetched.
 */
package com.lanbelor.jchartlib.element.model;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A rectangle in chart units, filled or outlined.
 */
public class RectShape {

    private Rect rect;
    private boolean filled;
    /**
     * Always true, because the class has no setter for it.
     */
    private boolean visible = true;
    private Paint paint;

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * Sets the style on the stored paint itself, so a paint shared with other shapes changes for
     * them too; calling this before setPaint throws NullPointerException.
     */
    public Paint getPaint() {
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        return paint;
    }
}
