/*
 * Holds a chart's drawing settings on top of the coordinate system it extends: colours, widths and
 * path effects for the key and minor grid lines, label colours, size and visibility, the
 * background colour, and the colours and widths for a data series. The constructor only passes the
 * size and axis ranges to CoordinateSystem. Every other value is set afterwards through the
 * setters and read back by whatever draws the chart. Fields that are never set keep the Java
 * defaults of 0 and 0f, except the four line effects, which start as NONE, and both label flags,
 * which start true.
 */
package com.lanbelor.jchartlib.element.model;

import com.lanbelor.jchartlib.CoordinateSystem;
import com.lanbelor.jchartlib.effect.PathEffectType;

/**
 * Coordinate system plus the colours, widths and line styles the chart elements are drawn with.
 * Key lines are the major grid lines; the "C" (minor) lines are the ones between them.
 */
public class ChartConfig extends CoordinateSystem {

    /**
     * Width and colour of the key lines, 0 until setKeyLineWidth and setKeyLineColor are called.
     */
    private float keyLineWidth;
    private int keyLineColor;
    /**
     * Minor-line settings are written through the setCKey... setters and read through the
     * getMinor... getters.
     */
    private float minorLineWidth;
    private int minorLineColor;
    /**
     * Each axis has its own effect for key lines and for minor lines, so x and y grid lines can be
     * styled differently; each is NONE until set.
     */
    private PathEffectType xKeyLineEffect = PathEffectType.NONE;
    private PathEffectType yKeyLineEffect = PathEffectType.NONE;
    private PathEffectType xMinorLineEffect = PathEffectType.NONE;
    private PathEffectType yMinorLineEffect = PathEffectType.NONE;
    private int labelBgColor;
    private int labelColor;
    private float labelSize;
    /**
     * Labels on both axes are shown unless turned off with setShowXLabels or setShowYLabels.
     */
    private boolean xLabelVisible = true;
    private boolean yLabelVisible = true;
    private int backgroundColor;
    /**
     * Point and line settings for a drawn data series.
     */
    private int serialiserPointColor;
    private float serialiserPointWidth;
    private int serialiserLineColor;
    private float serialiserLineWidth;

    public ChartConfig(int width, int height, int xMin, int xMax, int yMin, int yMax) {
        super(width, height, xMin, xMax, yMin, yMax);
    }

    /**
     * The four margin setters write fields inherited from CoordinateSystem, so they change the
     * coordinate system itself, not only a drawing setting.
     */
    public void setAxisMarginLeft(float margin) {
        marginLeft = margin;
    }

    public void setAxisMarginRight(float margin) {
        marginRight = margin;
    }

    public void setAxisMarginTop(float margin) {
        marginTop = margin;
    }

    public void setAxisMarginBottom(float margin) {
        marginBottom = margin;
    }

    public void setKeyLineWidth(float keyLineWidth) {
        this.keyLineWidth = keyLineWidth;
    }

    public float getKeyLineWidth() {
        return keyLineWidth;
    }

    public void setKeyLineColor(int keyLineColor) {
        this.keyLineColor = keyLineColor;
    }

    public int getKeyLineColor() {
        return keyLineColor;
    }

    /**
     * The C prefix marks the minor lines: this width is what getMinorLineWidth returns.
     */
    public void setCKeyLineWidth(float width) {
        this.minorLineWidth = width;
    }

    public float getMinorLineWidth() {
        return minorLineWidth;
    }

    public void setCKeyLineColor(int color) {
        this.minorLineColor = color;
    }

    public int getMinorLineColor() {
        return minorLineColor;
    }

    public void setXKeyLineStyle(PathEffectType effect) {
        this.xKeyLineEffect = effect;
    }

    public PathEffectType getXKeyLineEffect() {
        return xKeyLineEffect;
    }

    public void setYKeyLineStyle(PathEffectType effect) {
        this.yKeyLineEffect = effect;
    }

    public PathEffectType getYKeyLineEffect() {
        return yKeyLineEffect;
    }

    /**
     * Sets the effect that getXMinorLineEffect returns; the y variant below does the same for
     * getYMinorLineEffect.
     */
    public void setXCkeyLineStyle(PathEffectType effect) {
        this.xMinorLineEffect = effect;
    }

    public PathEffectType getXMinorLineEffect() {
        return xMinorLineEffect;
    }

    public void setYCkeyLineStyle(PathEffectType effect) {
        this.yMinorLineEffect = effect;
    }

    public PathEffectType getYMinorLineEffect() {
        return yMinorLineEffect;
    }

    public void setLabelBgColor(int labelBgColor) {
        this.labelBgColor = labelBgColor;
    }

    public int getLabelBgColor() {
        return labelBgColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelTextSize(float size) {
        this.labelSize = size;
    }

    public float getLabelSize() {
        return labelSize;
    }

    public void setShowXLabels(boolean visible) {
        this.xLabelVisible = visible;
    }

    public boolean isXLabelVisible() {
        return xLabelVisible;
    }

    public void setShowYLabels(boolean visible) {
        this.yLabelVisible = visible;
    }

    public boolean isYLabelVisible() {
        return yLabelVisible;
    }

    /**
     * Colour of the chart's background band.
     */
    public void setRectBgColor(int color) {
        // Stored as backgroundColor, the value that getBackgroundColor returns.
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setSerialiserPointColor(int color) {
        this.serialiserPointColor = color;
    }

    public int getSerialiserPointColor() {
        return serialiserPointColor;
    }

    public void setSerialiserPointWidth(float width) {
        this.serialiserPointWidth = width;
    }

    public void setSerialiserLineColor(int color) {
        this.serialiserLineColor = color;
    }

    public int getSerialiserLineColor() {
        return serialiserLineColor;
    }

    public void setSerialiserLineWidth(float width) {
        this.serialiserLineWidth = width;
    }
}
