/*
 * Holds a line segment's two end points and the paint to draw it with. All three are set through
 * setters and stay null until then, so a drawer needs all three set before use.
 */
package com.lanbelor.jchartlib.element.model;

import android.graphics.Paint;
import android.graphics.Point;

/**
 * A straight line between two points in chart units.
 */
public class LineShape {

    private Point start;
    private Point end;
    private Paint paint;

    public void setStart(Point start) {
        this.start = start;
    }

    public Point getStart() {
        return start;
    }

    public void setEnd(Point end) {
        this.end = end;
    }

    public Point getEnd() {
        return end;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }
}
