/*
 * Chart view that replaces the base chart's background with one filled band. addRectBackground
 * reads the x range from the builder's config, pads it on both sides, and adds the band as a shape
 * filled with the chart's background colour.
 */
package com.bm.ui.components.chart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.lanbelor.jchartlib.ChartBuilder;
import com.lanbelor.jchartlib.JChart;
import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.RectShape;

public class HeartChart extends JChart {

    /**
     * Added to each end of the configured x range. With xMin 0 and xMax 1000, the band runs from
     * -200 to 1200.
     */
    private int padding = 200;

    public HeartChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartChart(Context context) {
        this(context, null);
    }

    @Override
    protected void addRectBackground(ChartBuilder builder) {
        ChartConfig projection = builder.getConfig();
        RectShape background = new RectShape();
        // Band between 110 and 160 over the whole x range, widened by the padding on both sides
        background.setRect(new Rect(projection.getXMin() - padding, 160, projection.getXMax() + padding, 110));
        background.setFilled(true);
        Paint bg = new Paint();
        bg.setColor(chartConfig.getBackgroundColor());
        background.setPaint(bg);
        builder.addShape(background, -1);
    }
}
