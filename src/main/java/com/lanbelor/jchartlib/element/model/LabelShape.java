/*
 * Holds one axis label for drawing: its text, paint, position and size are fixed at construction,
 * and only the alignment can change later. The paint and point are kept as the references given,
 * so changes the caller makes to them show through the getters.
 */
package com.lanbelor.jchartlib.element.model;

import android.graphics.Paint;
import android.graphics.Point;

/**
 * An axis label: a text at a point in chart units, drawn on a background box. align works as in
 * {@link TextShape}.
 */
public class LabelShape {

    private final String text;
    private final Paint paint;
    private final Point position;
    private final float size;
    /**
     * The constructor does not set it, so it stays 0 until setAlign is called.
     */
    private int align;

    public LabelShape(String text, int axis, Paint paint, Point position, float size) {
        this.text = text;
        this.paint = paint;
        this.position = position;
        this.size = size;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getAlign() {
        return align;
    }

    public String getText() {
        return text;
    }

    public Paint getPaint() {
        return paint;
    }

    public Point getPosition() {
        return position;
    }

    public float getSize() {
        return size;
    }
}
