/*
 * Draws progress as a column of horizontal bars, each split into a left half and a right half
 * around a central gap, with a label centered on top. Each bar first gets a full track in the
 * inherited trackColor. It then gets a foreground in currentColor that grows outward from the gap
 * with the inherited sweepAngle. Bars farther from the middle row are shortened by 10 pixels per
 * row. All sizes are recomputed from the bounds on every draw.
 */
package com.dalneto.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bm.common.Debugger;

public class SplitBarDrawable extends CircularProgressDrawable {
    
    private static final int DEFAULT_SEGMENT_COUNT = 10;
    private int width;
    private int height;
    private int segmentCount = DEFAULT_SEGMENT_COUNT;
    private int centerSegment = segmentCount / 2;

    private double segmentHeight = 0, segmentWidth = 0, baseOffset = 0, barWidth = 0;

    private String label = "";

    @Override
    public void draw(Canvas canvas) {
        int originColor = paint.getColor();

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Bars and gaps alternate at equal height, so segmentCount bars need segmentCount*2-1
        // slots. With height 190 and 10 segments, each slot is 10 pixels and bar i spans 20*i to
        // 20*i+10.
        segmentHeight = height / (segmentCount * 2 - 1d);

        // Integer division splits the width into fifths. A width of 200 gives 40 per fifth: left
        // halves at 0..80, the gap at 80..120 and right halves at 120..200.
        segmentWidth = width / 5;
        baseOffset = (int) (segmentWidth * 2);

        barWidth = (int) (segmentWidth * 2);

        for (int i = 0; i < segmentCount; i++) {
            drawLeftBackBar(canvas, i, width);
            drawRightBackBar(canvas, i, width);

            drawLeftForeBar(canvas, i, width);
            drawRightForeBar(canvas, i, width);
        }

        paint.setColor(0xFF000000);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        float fontSize = toPixels(20);
        paint.setTextSize(fontSize);
        float textWidth = measureTextWidth(paint, label);
        float textX = (width - textWidth) / 2;
        float textHeight = measureTextHeight(paint);
        float textBase = measureTextBaseline(paint);
        // drawText takes a baseline y, so the text box is centered and the distance from its top
        // to the baseline is added.
        float textY = (height - textHeight) / 2 + textBase;
        canvas.drawText(label, textX, textY, paint);
        paint.setColor(originColor);
    }

    private float toPixels(float sp) {
        // Returns its argument unchanged, so the label size of 20 is used as pixels.
        return sp;
    }

    private static float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    private static float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

    private static float measureTextBaseline(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.leading - fontMetrics.ascent;
    }

    private void drawRightForeBar(Canvas canvas, int index, int width) {
        paint.setColor(state.currentColor);
        int left = (int) (baseOffset + segmentWidth);
        int top = (int) (segmentHeight * index * 2);
        // With sweepAngle 180 and width 200, the middle row (index 5) ends at 120+40=160, while
        // row 0 loses 50 pixels and ends at 110.
        int right = (int) (left + barWidth * sweepAngle / 360 - Math.abs(centerSegment - index) * 10);
        int bottom = (int) (top + segmentHeight);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawLeftForeBar(Canvas canvas, int index, int width) {
        paint.setColor(state.currentColor);
        // The left foreground grows leftward from the gap; with sweepAngle 180, baseOffset 80 and
        // index 5, it spans 40..80.
        int left = (int) (baseOffset - baseOffset * sweepAngle / 360 + Math.abs(centerSegment - index) * 10);
        int top = (int) (segmentHeight * index * 2);
        int right = (int) baseOffset;
        int bottom = (int) (top + segmentHeight);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawRightBackBar(Canvas canvas, int index, int width) {
        paint.setColor(state.trackColor);
        int left = (int) (baseOffset + segmentWidth);
        int top = (int) (segmentHeight * index * 2);
        int right = (int) (left + barWidth);
        int bottom = (int) (top + segmentHeight);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawLeftBackBar(Canvas canvas, int index, int width) {
        paint.setColor(state.trackColor);
        int left = 0;
        int top = (int) (segmentHeight * index * 2);
        int right = (int) baseOffset;
        int bottom =(int) (top + segmentHeight);
        canvas.drawRect(left, top, right, bottom, paint);
    }
    private void logRect(String pos, int left, int top, int right, int bottom) {
        Debugger.print(pos + "--left:" + left + " top:" + top + " right:"+ right + " bottom:" + bottom);
    }

    public int updateSweep() {
        return segmentCount;
    }

    /**
     * centerSegment is kept at half the count, rounded down, because foreground bars shorten by
     * their distance from it.
     */
    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
        this.centerSegment = segmentCount/2;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
