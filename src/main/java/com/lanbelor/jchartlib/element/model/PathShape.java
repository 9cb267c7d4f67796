/*
 * Holds how one data series is drawn: a paint, the point width, separate colours for the joining
 * line and for the points, and a style that chooses between the two ways of drawing.
 */
package com.lanbelor.jchartlib.element.model;

import android.graphics.Paint;

/**
 * How a series of points is drawn: as dots only (POINT) or as dots joined by a line (PATH).
 */
public class PathShape {

    /**
     * PATH draws the line between the points as well as the points; POINT draws the points alone.
     */
    public enum PathStyle {
        PATH, POINT
    }

    private Paint paint;
    private float pointWidth;
    private int pathColor;
    private int pointColor;
    /**
     * A new shape joins its points unless setStyle(POINT) is called.
     */
    private PathStyle style = PathStyle.PATH;

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Paint getPaint() {
        return paint;
    }

    public void setPointWidth(float pointWidth) {
        this.pointWidth = pointWidth;
    }

    public float getPointWidth() {
        return pointWidth;
    }

    /**
     * Stores pathColor, which is read back through getPathColor.
     */
    public void setLineColor(int color) {
        this.pathColor = color;
    }

    public int getPathColor() {
        return pathColor;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setStyle(PathStyle style) {
        this.style = style;
    }

    public PathStyle getStyle() {
        return style;
    }
}
