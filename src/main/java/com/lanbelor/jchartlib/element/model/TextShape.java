/*
 * Holds one text to draw: its position, axis, text, paint, alignment and size, all given to the
 * constructor and fixed afterwards as final fields.
 */
package com.lanbelor.jchartlib.element.model;

import android.graphics.Paint;
import android.graphics.Point;

/**
 * A text at a point in chart units. align is a CoordinateSystem coordinate type, whose x flag
 * says which side of the point the text lies on.
 */
public class TextShape {

    private final Point position;
    private final int axis;
    private final String text;
    private final Paint paint;
    private final int align;
    private final float size;

    /**
     * Only the references are final: the Point and Paint passed in are kept as given, so later
     * changes to them show through the getters.
     */
    public TextShape(Point position, int axis, String text, Paint paint, int align, float size) {
        this.position = position;
        this.axis = axis;
        this.text = text;
        this.paint = paint;
        this.align = align;
        this.size = size;
    }

    public Point getPosition() {
        return position;
    }

    public int getAxis() {
        return axis;
    }

    public String getText() {
        return text;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getAlign() {
        return align;
    }

    public float getSize() {
        return size;
    }
}
